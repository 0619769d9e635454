/*
 * Gives callers usable settings on top of the repository. The accounting-object and inventory
 * reads fall back to newly built defaults when the repository returns null. getOrCreateSettings
 * reads all three sections, fills blank main-settings fields from the given defaults, and writes
 * the combined result back when anything was missing or changed. The save methods pass straight
 * through to the repository.
 */
package com.example.rensarel.feature.mainSettings.domain

class MainSettingsInteractor(
    private val repository: MainSettingsRepository,
) {
    suspend fun getMainSettings(): MainSettings? {
        return repository.getMainSettings()
    }

    suspend fun getAccountingObjectSettings(): AccountingObjectSettings {
        return repository.getAccountingObjectSettings()
            ?: AccountingObjectSettings()
    }

    suspend fun getInventorySettings(): InventorySettings {
        return repository.getInventorySettings()
            ?: InventorySettings()
    }

    /**
     * Example: main settings are stored with a blank device and the other two sections are
     * present. The merged main settings differ from the stored ones, so one saveSettings call
     * writes the whole data.
     */
    suspend fun getOrCreateSettings(defaultSettings: MainSettingsData): MainSettingsData {
        val existingMainSettings = repository.getMainSettings()
        val existingAccountingSettings = repository.getAccountingObjectSettings()
        val existingInventorySettings = repository.getInventorySettings()
        val mainSettings = existingMainSettings
            ?.withDefaults(defaultSettings.mainSettings)
            ?: defaultSettings.mainSettings
        val settings = MainSettingsData(
            mainSettings = mainSettings,
            accountingObjectSettings = existingAccountingSettings ?: defaultSettings.accountingObjectSettings,
            inventorySettings = existingInventorySettings ?: defaultSettings.inventorySettings,
        )

        // Store the merged settings when anything was missing or had to be filled with defaults
        val shouldPersist =
            existingMainSettings == null ||
            existingMainSettings != mainSettings ||
            existingAccountingSettings == null ||
            existingInventorySettings == null
        if (shouldPersist) {
            repository.saveSettings(settings)
        }

        return settings
    }

    suspend fun saveMainSettings(settings: MainSettings) {
        repository.saveMainSettings(settings)
    }

    suspend fun saveSettings(settings: MainSettingsData) {
        repository.saveSettings(settings)
    }

    /**
     * Each field keeps its stored value unless it is blank (empty or whitespace only), in which
     * case the matching default field is used.
     */
    private fun MainSettings.withDefaults(defaultSettings: MainSettings): MainSettings {
        return MainSettings(
            mainMenu = mainMenu.ifBlank { defaultSettings.mainMenu },
            operationSystemVersion = operationSystemVersion.ifBlank { defaultSettings.operationSystemVersion },
            device = device.ifBlank { defaultSettings.device },
        )
    }
}
