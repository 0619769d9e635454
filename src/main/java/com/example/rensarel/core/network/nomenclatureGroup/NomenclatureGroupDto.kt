/*
 * Carries one nomenclature group record for network exchange, encoded and decoded by
 * kotlinx.serialization.
 */
package com.example.rensarel.core.network.nomenclatureGroup

import kotlinx.serialization.Serializable

/**
 * Decoding fails without id or deleted; any other absent field becomes null.
 */
@Serializable
class NomenclatureGroupDto (
    val id: String,
    val deleted: Boolean,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val version: Int? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val name: String? = null,

)
