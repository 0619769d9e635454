/*
 * Flags which accounting object attributes are turned on; every flag defaults to false, so a
 * no-argument instance turns none on.
 */
package com.example.rensarel.ui.model

data class AccountingObjectSettingsUiModel(
    val isInventoryNumber: Boolean = false,
    val isSerialNumber: Boolean = false,
    val isLocation: Boolean = false,
    val isMol: Boolean = false,
    val isExploiting: Boolean = false,
    val isBalanceUnit: Boolean = false,
    val isPlant: Boolean = false,
    val isStructuralUnit: Boolean = false,
    val isBarcode: Boolean = false
)
