/*
 * Holds one model and action pair that a permission check looks up.
 */
package com.example.rensarel.feature.serverPermissions.domain

class ServerPermissionRequirement(
    val model: String,
    val action: String
)
