/*
 * Serializable record for one equipment type, where only id and deleted are required and every
 * other field falls back to null when absent.
 */
package com.example.rensarel.core.network.equipmentTypes

import kotlinx.serialization.Serializable

@Serializable
class EquipmentTypeDto(
    val id: String,
    val deleted: Boolean,
    val version: Int? = null,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val name: String? = null
)
