package com.example.rensarel.feature.inventory.data

import com.example.rensarel.core.network.DecimalNumber

private fun DecimalNumber?.toIntValue(): Int = this?.toIntOrNull() ?: 0

/**
 * Null and whitespace-only input both give null; otherwise the trimmed text.
 */
private fun String?.takeUnlessNullOrBlank(): String? {
    return this?.trim()?.takeUnless { it.isBlank() }
}
