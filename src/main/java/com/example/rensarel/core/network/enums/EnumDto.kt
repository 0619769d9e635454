/*
 * Serializable id-and-name pair into which the enum endpoint responses are decoded.
 */
package com.example.rensarel.core.network.enums

import kotlinx.serialization.Serializable

@Serializable
class EnumDto(
    val id: String,
    val name: String
)
