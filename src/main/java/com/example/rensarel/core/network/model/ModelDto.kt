/*
 * Holds one model record decoded from JSON by kotlinx.serialization, with its dates kept as raw
 * strings rather than parsed.
 */
package com.example.rensarel.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and deleted have no defaults, so decoding fails when either key is missing; any other
 * missing key becomes null.
 */
@Serializable
class ModelDto(
    val id: String,
    val deleted: Boolean,
    @SerialName("dateInsert")
    val dateInsert: String? = null,
    @SerialName("dateUpdate")
    val dateUpdate: String? = null,
    val version: Int? = null,
    @SerialName("catalogItemName")
    val catalogItemName: String? = null,
    val code: String? = null,
    @SerialName("userInserted")
    val userInserted: String? = null,
    @SerialName("userUpdated")
    val userUpdated: String? = null,
    val name: String? = null,
)
