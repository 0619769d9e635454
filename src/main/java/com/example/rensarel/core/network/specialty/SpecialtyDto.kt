/*
 * Serializable payload giving a specialty's id and its deleted flag.
 */
package com.example.rensarel.core.network.specialty

import kotlinx.serialization.Serializable

@Serializable
class SpecialtyDto(
    val id: String,
    val deleted: Boolean
)
