/*
 * Reads and writes the three settings sections through SQLDelight queries, turning nullable
 * columns and stored numeric flags into domain objects and back. Each getter maps its single row
 * or returns null, and executeAsOneOrNull throws if a query yields more than one row. saveSettings
 * writes all three sections in one transaction, reusing saveMainSettings for the first section.
 */
package com.example.rensarel.feature.mainSettings.data

import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.feature.mainSettings.domain.AccountingObjectSettings
import com.example.rensarel.feature.mainSettings.domain.InventorySettings
import com.example.rensarel.feature.mainSettings.domain.MainSettings
import com.example.rensarel.feature.mainSettings.domain.MainSettingsData

/**
 * Each section is one row (id 1) of its own table; a getter returns null before the first save.
 */
class SqlDelightMainSettingsDao(
    private val database: RensarelDatabase,
) : MainSettingsDao {

    /**
     * orEmpty turns each null text column into an empty string, so MainSettings never holds nulls
     * even for a partly filled row.
     */
    override fun getMainSettings(): MainSettings? =
        database.mainSettingsQueries.selectMainSettings().executeAsOneOrNull()?.let {
            MainSettings(
                mainMenu = it.mainMenu.orEmpty(),
                operationSystemVersion = it.operationSystemVersion.orEmpty(),
                device = it.device.orEmpty(),
            )
        }

    /**
     * Each flag is stored as a number and turned into a Boolean by toBoolean with its default;
     * compare the inventory getter, which passes defaultValue = true.
     */
    override fun getAccountingObjectSettings(): AccountingObjectSettings? =
        database.accountingObjectSettingsQueries.selectAccountingObjectSettings().executeAsOneOrNull()?.let {
            AccountingObjectSettings(
                isInventoryNumber = it.isInventoryNumber.toBoolean(),
                isSerialNumber = it.isSerialNumber.toBoolean(),
                isLocation = it.isLocation.toBoolean(),
                isMol = it.isMol.toBoolean(),
                isExploiting = it.isExploiting.toBoolean(),
                isBalanceUnit = it.isBalanceUnit.toBoolean(),
                isPlant = it.isPlant.toBoolean(),
                isStructuralUnit = it.isStructuralUnit.toBoolean(),
                isBarcode = it.isBarcode.toBoolean(),
            )
        }

    /**
     * Unlike the accounting-object flags, each flag here passes defaultValue = true, so all three
     * settings default to on.
     */
    override fun getInventorySettings(): InventorySettings? =
        database.inventorySettingsQueries.selectInventorySettings().executeAsOneOrNull()?.let {
            InventorySettings(
                isAutoSave = it.isAutoSave.toBoolean(defaultValue = true),
                isConfirmStatusChanged = it.isConfirmStatusChanged.toBoolean(defaultValue = true),
                isHideEmptyEntity = it.isHideEmptyEntity.toBoolean(defaultValue = true),
            )
        }

    /**
     * Called alone, this is a single upsert with no transaction of its own; inside saveSettings it
     * joins the enclosing transaction.
     */
    override fun saveMainSettings(settings: MainSettings) {
        database.mainSettingsQueries.upsertMainSettings(
            settings.mainMenu,
            settings.operationSystemVersion,
            settings.device,
        )
    }

    /**
     * All three upserts run in one transaction, so they are committed together, or none are if any
     * of them throws.
     */
    override fun saveSettings(settings: MainSettingsData) {
        database.transaction {
            saveMainSettings(settings.mainSettings)
            // Each Boolean is written as a Long with toLong, the same numeric form the getters
            // read back with toBoolean.
            with(settings.accountingObjectSettings) {
                database.accountingObjectSettingsQueries.upsertAccountingObjectSettings(
                    isInventoryNumber.toLong(),
                    isSerialNumber.toLong(),
                    isLocation.toLong(),
                    isMol.toLong(),
                    isExploiting.toLong(),
                    isBalanceUnit.toLong(),
                    isPlant.toLong(),
                    isStructuralUnit.toLong(),
                    isBarcode.toLong(),
                )
            }
            with(settings.inventorySettings) {
                database.inventorySettingsQueries.upsertInventorySettings(
                    isAutoSave.toLong(),
                    isConfirmStatusChanged.toLong(),
                    isHideEmptyEntity.toLong(),
                )
            }
        }
    }
}
