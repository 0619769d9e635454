/*
 * One permission entry from the server, whose model and action may be null.
 */
package com.example.rensarel.feature.serverPermissions.domain

class ServerPermission(
    val id: String,
    val model: String? = null,
    val action: String? = null
)
