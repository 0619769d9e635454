/*
 * Serializable employee configuration record where only id is required and every other field
 * defaults to null when absent.
 */
package com.example.rensarel.feature.configEmployee.domain

import kotlinx.serialization.Serializable

@Serializable
class ConfigEmployee (
    val id: String,
    val catalogItemName: String? = null,
    val structuralUnitId: String? = null,
    val balanceUnitId: String? = null,
    val nfc: String? = null,
    val email: String? = null
)
