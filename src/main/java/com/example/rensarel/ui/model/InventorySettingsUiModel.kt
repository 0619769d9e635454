/*
 * Holds three inventory settings flags, each defaulting to true when not supplied.
 */
package com.example.rensarel.ui.model

data class InventorySettingsUiModel(
    val isAutoSave: Boolean = true,
    val isConfirmStatusChanged: Boolean = true,
    val isHideEmptyEntity: Boolean = true
)
