/*
 * Holds nine boolean flags, each defaulting to false, so AccountingObjectSettings() has every flag
 * false.
 */
package com.example.rensarel.feature.mainSettings.domain

/**
 * As a data class, copy can change one flag and keep the rest.
 */
data class AccountingObjectSettings(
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
