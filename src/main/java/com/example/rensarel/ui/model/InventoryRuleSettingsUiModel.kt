/*
 * Holds three inventory rule flags: both date restrictions default to off, while unmarked
 * accounting objects are shown by default.
 */
package com.example.rensarel.ui.model

data class InventoryRuleSettingsUiModel(
    val forbidStartInventoryBeforePlannedStartDate: Boolean = false,
    val forbidWorkWithInventoryAfterPlannedEndDate: Boolean = false,
    val displayUnmarkedAccountingObjects: Boolean = true
)
