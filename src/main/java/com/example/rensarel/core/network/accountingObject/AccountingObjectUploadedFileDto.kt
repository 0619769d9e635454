/*
 * Serializable uploaded-file record whose id, URLs and main-image flag all default to null.
 */
package com.example.rensarel.core.network.accountingObject

import kotlinx.serialization.Serializable

@Serializable
class AccountingObjectUploadedFileDto(
    val id: String? = null,
    val url: String? = null,
    val thumbnailUrl: String? = null,
    val mainImage: Boolean? = null,
)
