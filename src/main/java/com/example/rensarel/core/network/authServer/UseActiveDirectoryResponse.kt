/*
 * Every field is nullable with a null default, so JSON keys that are absent decode as null.
 */
package com.example.rensarel.core.network.authServer

import kotlinx.serialization.Serializable

@Serializable
class UseActiveDirectoryResponse(
    val extended: Boolean? = null,
    val errorCode: String? = null,
    val use: Boolean? = null,
    val domains: List<String>? = null
)
