/*
 * Serializable response model; every field defaults to null, so missing keys decode as null.
 */
package com.example.rensarel.feature.authServer.domain

import kotlinx.serialization.Serializable

@Serializable
class ActiveDirectoryUse(
    val extended: Boolean? = null,
    val errorCode: String? = null,
    val use: Boolean? = null,
    val domains: List<String>? = null,
)
