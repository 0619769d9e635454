/*
 * Serializable generic paged result where list defaults to empty and every other field defaults to
 * null when absent.
 */
package com.example.rensarel.core.network

import kotlinx.serialization.Serializable

@Serializable
class ListResponse<T>(
    val extended: Boolean? = null,
    val errorCode: String? = null,
    val list: List<T> = emptyList(),
    val page: Int? = null,
    val size: Int? = null,
    val total: Int? = null,
)
