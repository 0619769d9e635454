/*
 * Holds four inventory record counts, each defaulting to zero when not supplied.
 */
package com.example.rensarel.ui.model

data class InventoryRecordCountersUiModel(
    val totalCount: Int = 0,
    val newCount: Int = 0,
    val foundCount: Int = 0,
    val notFoundCount: Int = 0
)
