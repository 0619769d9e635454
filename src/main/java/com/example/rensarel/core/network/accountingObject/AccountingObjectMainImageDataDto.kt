/*
 * Serializable image record of an id and two URLs; each defaults to null when absent.
 */
package com.example.rensarel.core.network.accountingObject

import kotlinx.serialization.Serializable

@Serializable
class AccountingObjectMainImageDataDto(
    val id: String? = null,
    val url: String? = null,
    val thumbnailUrl: String? = null
)
