/*
 * Keeps a number as its raw text and converts it on demand.
 */
package com.example.rensarel.core.network

import kotlinx.serialization.Serializable

@Serializable(with = DecimalNumberSerializer::class)
class DecimalNumber(
    val raw: String,
) {
    fun toIntOrNull(): Int? {
        val normalized = raw.trim().replace(',', '.')
        // Commas become dots and fractions are cut off toward zero, so "2,9" gives 2.
        return normalized.toIntOrNull() ?: normalized.toDoubleOrNull()?.toInt()
    }
}
