/*
 * Describes the settings screen as an observable Model plus user callbacks, with Output.Back as
 * the only navigation signal. The Model keeps an edited copy and a saved copy of each settings
 * group: menu layout, accounting object fields and inventory options. isDirty compares the two
 * copies. The exit-confirm callbacks pair with isExitConfirmDialogVisible.
 */
package com.example.rensarel.feature.mainSettings

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.mainMenu.MainMenuState

interface MainSettingsState {
    val model: Value<Model>

    enum class Tab {
        Main,
        AccountingObjectCard,
        Inventory
    }

    enum class AccountingObjectField {
        InventoryNumber,
        SerialNumber,
        Location,
        Mol,
        Exploiting,
        BalanceUnit,
        Plant,
        StructuralUnit,
        Barcode
    }

    enum class InventoryOption {
        AutoSave,
        ConfirmStatusChanged,
        HideEmptyEntity
    }

    interface Output {
        data object Back : Output
    }

    /**
     * Holds one flag per AccountingObjectField entry, matching names one to one, and all flags
     * start false.
     */
    data class AccountingObjectSettingsModel(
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

    /**
     * Holds one flag per InventoryOption entry, and all flags start true.
     */
    data class InventorySettingsModel(
        val isAutoSave: Boolean = true,
        val isConfirmStatusChanged: Boolean = true,
        val isHideEmptyEntity: Boolean = true
    )

    /**
     * Each edited group starts equal to its saved twin, so a default Model is not dirty, and
     * isLoading starts true.
     */
    data class Model(
        val selectedTab: Tab = Tab.Main,
        val mainMenu: MainMenuState.MenuLayoutMode = MainMenuState.MenuLayoutMode.CompactGrid,
        val savedMainMenu: MainMenuState.MenuLayoutMode = MainMenuState.MenuLayoutMode.CompactGrid,
        val accountingObjectSettings: AccountingObjectSettingsModel = AccountingObjectSettingsModel(),
        val savedAccountingObjectSettings: AccountingObjectSettingsModel = AccountingObjectSettingsModel(),
        val inventorySettings: InventorySettingsModel = InventorySettingsModel(),
        val savedInventorySettings: InventorySettingsModel = InventorySettingsModel(),
        val operationSystemVersion: String = "",
        val device: String = "",
        val isLoading: Boolean = true,
        val isSaving: Boolean = false,
        val isExitConfirmDialogVisible: Boolean = false,
        val errorMessage: String? = null,
        val saveMessage: String? = null
    ) {
        // Uses data-class equality on all flags. For example, turning isMol on makes the Model
        // dirty, and turning it off again makes it clean.
        val isDirty: Boolean
            get() = mainMenu != savedMainMenu ||
                accountingObjectSettings != savedAccountingObjectSettings ||
                inventorySettings != savedInventorySettings
    }

    fun onBackClick()
    fun onSaveClick()
    fun onMainMenuClick(mainMenu: MainMenuState.MenuLayoutMode)
    fun onTabClick(tab: Tab)
    fun onAccountingObjectFieldClick(field: AccountingObjectField)
    fun onInventoryOptionClick(option: InventoryOption)
    fun onExitConfirmSaveAndCloseClick()
    fun onExitConfirmDiscardClick()
    fun onExitConfirmCancelClick()
}
