/*
 * Carries one plant record across the network, encoded and decoded with kotlinx.serialization.
 */
package com.example.rensarel.core.network.plant

import kotlinx.serialization.Serializable

/**
 * Decoding needs only id and deleted; every other field defaults to null when its key is missing.
 */
@Serializable
class PlantDto(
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
