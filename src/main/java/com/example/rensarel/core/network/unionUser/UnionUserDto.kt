/*
 * Holds a user id and a deleted flag, read from the JSON keys id and deleted.
 */
package com.example.rensarel.core.network.unionUser

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UnionUserDto(
    @SerialName("id") val id: String,
    @SerialName("deleted") val deleted: Boolean,
)
