/*
 * Declares synchronous, non-suspending access to stored settings through three reads with nullable
 * results and two writes, which MainSettingsRepositoryImpl moves onto Dispatchers.IO.
 */
package com.example.rensarel.feature.mainSettings.data

import com.example.rensarel.feature.mainSettings.domain.AccountingObjectSettings
import com.example.rensarel.feature.mainSettings.domain.InventorySettings
import com.example.rensarel.feature.mainSettings.domain.MainSettings
import com.example.rensarel.feature.mainSettings.domain.MainSettingsData

interface MainSettingsDao {
    fun getMainSettings(): MainSettings?
    fun getAccountingObjectSettings(): AccountingObjectSettings?
    fun getInventorySettings(): InventorySettings?
    fun saveMainSettings(settings: MainSettings)
    /**
     * Takes the combined MainSettingsData, unlike saveMainSettings, which takes only MainSettings.
     */
    fun saveSettings(settings: MainSettingsData)
}
