/*
 * Adapts the synchronous MainSettingsDao to the suspending MainSettingsRepository. Each method
 * switches to Dispatchers.IO, makes exactly one DAO call there and returns its result unchanged,
 * so callers can suspend from the main thread without blocking it. The class keeps no state of its
 * own beyond the DAO.
 */
package com.example.rensarel.feature.mainSettings.data

import com.example.rensarel.feature.mainSettings.domain.AccountingObjectSettings
import com.example.rensarel.feature.mainSettings.domain.InventorySettings
import com.example.rensarel.feature.mainSettings.domain.MainSettings
import com.example.rensarel.feature.mainSettings.domain.MainSettingsData
import com.example.rensarel.feature.mainSettings.domain.MainSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainSettingsRepositoryImpl(
    private val dao: MainSettingsDao
) : MainSettingsRepository {

    override suspend fun getMainSettings(): MainSettings? {
        // withContext suspends the caller until the DAO call finishes and returns the block's
        // value, including null.
        return withContext(Dispatchers.IO) {
            dao.getMainSettings()
        }
    }

    override suspend fun getAccountingObjectSettings(): AccountingObjectSettings? {
        return withContext(Dispatchers.IO) {
            dao.getAccountingObjectSettings()
        }
    }

    override suspend fun getInventorySettings(): InventorySettings? {
        return withContext(Dispatchers.IO) {
            dao.getInventorySettings()
        }
    }

    override suspend fun saveMainSettings(settings: MainSettings) {
        withContext(Dispatchers.IO) {
            dao.saveMainSettings(settings)
        }
    }

    /**
     * Forwards the whole MainSettingsData in a single DAO call.
     */
    override suspend fun saveSettings(settings: MainSettingsData) {
        withContext(Dispatchers.IO) {
            dao.saveSettings(settings)
        }
    }
}
