/*
 * Bundles three nullable Long settings values into one immutable value object.
 */
package com.example.rensarel.core.database

data class SelectInventorySettings(
    val isAutoSave: Long?,
    val isConfirmStatusChanged: Long?,
    val isHideEmptyEntity: Long?,
)
