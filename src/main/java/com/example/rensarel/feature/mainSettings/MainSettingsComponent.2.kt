package com.example.rensarel.feature.mainSettings

import com.example.rensarel.feature.mainMenu.MainMenuState
import com.example.rensarel.feature.mainSettings.domain.AccountingObjectSettings
import com.example.rensarel.feature.mainSettings.domain.InventorySettings

private fun AccountingObjectSettings.toModel() = MainSettingsState.AccountingObjectSettingsModel(
    isInventoryNumber = isInventoryNumber,
    isSerialNumber = isSerialNumber,
    isLocation = isLocation,
    isMol = isMol,
    isExploiting = isExploiting,
    isBalanceUnit = isBalanceUnit,
    isPlant = isPlant,
    isStructuralUnit = isStructuralUnit,
    isBarcode = isBarcode,
)

private fun InventorySettings.toModel() = MainSettingsState.InventorySettingsModel(
    isAutoSave = isAutoSave,
    isConfirmStatusChanged = isConfirmStatusChanged,
    isHideEmptyEntity = isHideEmptyEntity,
)

private fun MainSettingsState.AccountingObjectSettingsModel.toDomain() = AccountingObjectSettings(
    isInventoryNumber = isInventoryNumber,
    isSerialNumber = isSerialNumber,
    isLocation = isLocation,
    isMol = isMol,
    isExploiting = isExploiting,
    isBalanceUnit = isBalanceUnit,
    isPlant = isPlant,
    isStructuralUnit = isStructuralUnit,
    isBarcode = isBarcode,
)

private fun MainSettingsState.InventorySettingsModel.toDomain() = InventorySettings(
    isAutoSave = isAutoSave,
    isConfirmStatusChanged = isConfirmStatusChanged,
    isHideEmptyEntity = isHideEmptyEntity,
)

// Matches the enum name first, then falls back to legacy lowercase keys.
internal fun String.toMenuLayoutMode(): MainMenuState.MenuLayoutMode {
    // The enum name match is case-sensitive, so "GRID" falls through. Unknown or empty keys give
    // CompactGrid and never throw.
    return MainMenuState.MenuLayoutMode.entries.firstOrNull { it.name == this }
        ?: when (this) {
            "grid" -> MainMenuState.MenuLayoutMode.Grid
            "list" -> MainMenuState.MenuLayoutMode.List
            "compact_grid" -> MainMenuState.MenuLayoutMode.CompactGrid
            else -> MainMenuState.MenuLayoutMode.CompactGrid
        }
}
