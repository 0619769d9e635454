/*
 * Serializable holder for one optional string that defaults to null when absent.
 */
package com.example.rensarel.core.network

import kotlinx.serialization.Serializable

@Serializable
class ItemStringDto(
    val value: String? = null,
)
