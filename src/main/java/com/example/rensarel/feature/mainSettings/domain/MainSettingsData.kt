/*
 * Bundles three settings groups; omitted accounting or inventory settings use their default
 * instances.
 */
package com.example.rensarel.feature.mainSettings.domain

data class MainSettingsData(
    val mainSettings: MainSettings,
    val accountingObjectSettings: AccountingObjectSettings = AccountingObjectSettings(),
    val inventorySettings: InventorySettings = InventorySettings()
)
