/*
 * Holds three inventory rule flags; only the unmarked accounting objects flag defaults to true.
 */
package com.example.rensarel.feature.inventory.domain

class InventoryRuleSettings(
    val forbidStartInventoryBeforePlannedStartDate: Boolean = false,
    val forbidWorkWithInventoryAfterPlannedEndDate: Boolean = false,
    val displayUnmarkedAccountingObjects: Boolean = true
)
