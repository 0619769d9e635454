/*
 * Record counts for an inventory; every count defaults to zero.
 */
package com.example.rensarel.feature.inventory.domain

data class InventoryRecordCounters(
    val totalCount: Int = 0,
    val newCount: Int = 0,
    val foundCount: Int = 0,
    val notFoundCount: Int = 0,
)
