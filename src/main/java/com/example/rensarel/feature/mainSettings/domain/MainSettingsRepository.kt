/*
 * Suspending storage contract for settings: nullable reads for each section, which the interactor
 * treats as missing, plus partial and full saves.
 */
package com.example.rensarel.feature.mainSettings.domain

interface MainSettingsRepository {
    suspend fun getMainSettings(): MainSettings?

    suspend fun getAccountingObjectSettings(): AccountingObjectSettings?

    suspend fun getInventorySettings(): InventorySettings?

    suspend fun saveMainSettings(settings: MainSettings)

    suspend fun saveSettings(settings: MainSettingsData)
}
