/*
 * Serializable record of one attached file; every field defaults to null, so JSON lacking any key
 * still decodes.
 */
package com.example.rensarel.core.network.accountingObject

import kotlinx.serialization.Serializable

@Serializable
class AccountingObjectFileDto(
    val id: String? = null,
    val deleted: Boolean? = null,
    val url: String? = null,
    val thumbnailUrl: String? = null,
    val mainImage: Boolean? = null
)
