/*
 * Generic serializable envelope whose fields all default to null when absent.
 */
package com.example.rensarel.core.network

import kotlinx.serialization.Serializable

@Serializable
class ItemResponse<T>(
    val extended: Boolean? = null,
    val errorCode: String? = null,
    val value: T? = null,
)
