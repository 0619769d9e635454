/*
 * Holds three boolean flags that all default to true, unlike AccountingObjectSettings.
 */
package com.example.rensarel.feature.mainSettings.domain

data class InventorySettings(
    val isAutoSave: Boolean = true,
    val isConfirmStatusChanged: Boolean = true,
    val isHideEmptyEntity: Boolean = true
)
