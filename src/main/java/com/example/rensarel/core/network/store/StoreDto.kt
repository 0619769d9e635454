/*
 * Holds one store record for kotlinx.serialization, where input may omit every field except id and
 * deleted, and omitted ones become null.
 */
package com.example.rensarel.core.network.store

import kotlinx.serialization.Serializable

/**
 * The date fields stay raw strings, since this class does no parsing or checking.
 */
@Serializable
class StoreDto(
    val id: String,
    val deleted: Boolean,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val version: Int? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val name: String? = null
)
