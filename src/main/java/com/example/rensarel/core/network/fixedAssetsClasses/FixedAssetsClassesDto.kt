/*
 * Holds one fixed-asset class record, decoded by kotlinx.serialization from the JSON fields id and
 * deleted.
 */
package com.example.rensarel.core.network.fixedAssetsClasses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FixedAssetsClassesDto(
    @SerialName("id")
    val id: String,
    @SerialName("deleted")
    val deleted: Boolean
)
