/*
 * A Decompose component keeps the whole settings screen as one observable model, and every user
 * action replaces that model with an edited copy. On creation it registers back handling, ties its
 * coroutine scope to the lifecycle, and starts an asynchronous load through the interactor,
 * passing a default built from this device's info. Toggles change the current settings and clear
 * any status message. Saving sends a snapshot of the current settings to the interactor and, on
 * success, copies that snapshot into the saved fields. Leaving the screen goes through a confirm
 * dialog while the model reports unsaved changes, and the parent learns of any exit only through
 * onOutput.
 */
package com.example.rensarel.feature.mainSettings

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.feature.mainMenu.MainMenuState
import com.example.rensarel.feature.mainSettings.domain.AccountingObjectSettings
import com.example.rensarel.feature.mainSettings.domain.InventorySettings
import com.example.rensarel.feature.mainSettings.domain.MainSettingsData
import com.example.rensarel.feature.mainSettings.domain.MainSettingsInteractor
import com.example.rensarel.feature.mainSettings.domain.MainSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainSettingsComponent(
    componentContext: ComponentContext,
    private val mainSettingsInteractor: MainSettingsInteractor,
    private val onOutput: (MainSettingsState.Output) -> Unit,
) : MainSettingsState, ComponentContext by componentContext {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Main dispatching means the
     * coroutines below write _model on the main thread.
     */
    private val componentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Read once at construction and reused as the fallback whenever a stored or edited OS version
     * or device string is blank.
     */
    private val deviceInfo = getMainSettingsDeviceInfo()

    /**
     * Starts with only the device fields filled in; loadSettings fills in the rest once the
     * interactor answers.
     */
    private val _model = MutableValue(
        MainSettingsState.Model(
            operationSystemVersion = deviceInfo.operationSystemVersion,
            device = deviceInfo.device,
        )
    )
    override val model: Value<MainSettingsState.Model> = _model

    /**
     * Registered in init and unregistered on destroy, so back presses reach onBackClick only while
     * the component is alive.
     */
    private val backCallback = BackCallback { onBackClick() }

    init {
        backHandler.register(backCallback)
        // If the lifecycle is already destroyed, no later onDestroy will arrive, so the callback
        // and the scope are cleaned up right away.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            backHandler.unregister(backCallback)
            componentScope.cancel()
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        backHandler.unregister(backCallback)
                        componentScope.cancel()
                    }
                }
            )
        }
        // Runs after the lifecycle wiring. If the scope was cancelled just above, the launched
        // load body never starts.
        loadSettings()
    }

    /**
     * Checks run in priority order. An open dialog is closed first, a running save swallows the
     * press, unsaved changes open the dialog, and only a clean, idle model exits. For example, a
     * dirty model with the dialog hidden opens the dialog, and a second press closes it again.
     */
    override fun onBackClick() {
        val currentModel = _model.value
        if (currentModel.isExitConfirmDialogVisible) {
            onExitConfirmCancelClick()
            return
        }
        if (currentModel.isSaving) {
            return
        }
        // Messages are cleared so the dialog is not shown next to a stale status or error.
        if (currentModel.isDirty) {
            _model.value = currentModel.copy(
                isExitConfirmDialogVisible = true,
                errorMessage = null,
                saveMessage = null,
            )
            return
        }
        onOutput(MainSettingsState.Output.Back)
    }

    override fun onTabClick(tab: MainSettingsState.Tab) {
        if (_model.value.selectedTab == tab) {
            return
        }
        _model.value = _model.value.copy(selectedTab = tab)
    }

    /**
     * Re-selecting the current layout is ignored, so messages survive a no-op click.
     */
    override fun onMainMenuClick(mainMenu: MainMenuState.MenuLayoutMode) {
        if (_model.value.mainMenu == mainMenu) {
            return
        }
        _model.value = _model.value.copy(
            mainMenu = mainMenu,
            errorMessage = null,
            saveMessage = null,
        )
    }

    /**
     * Each click flips exactly one flag, so two clicks on the same field restore the value it had
     * before.
     */
    override fun onAccountingObjectFieldClick(field: MainSettingsState.AccountingObjectField) {
        val currentSettings = _model.value.accountingObjectSettings
        val updatedSettings = when (field) {
            MainSettingsState.AccountingObjectField.InventoryNumber -> {
                currentSettings.copy(isInventoryNumber = !currentSettings.isInventoryNumber)
            }
            MainSettingsState.AccountingObjectField.SerialNumber -> {
                currentSettings.copy(isSerialNumber = !currentSettings.isSerialNumber)
            }
            MainSettingsState.AccountingObjectField.Location -> {
                currentSettings.copy(isLocation = !currentSettings.isLocation)
            }
            MainSettingsState.AccountingObjectField.Mol -> {
                currentSettings.copy(isMol = !currentSettings.isMol)
            }
            MainSettingsState.AccountingObjectField.Exploiting -> {
                currentSettings.copy(isExploiting = !currentSettings.isExploiting)
            }
            MainSettingsState.AccountingObjectField.BalanceUnit -> {
                currentSettings.copy(isBalanceUnit = !currentSettings.isBalanceUnit)
            }
            MainSettingsState.AccountingObjectField.Plant -> {
                currentSettings.copy(isPlant = !currentSettings.isPlant)
            }
            MainSettingsState.AccountingObjectField.StructuralUnit -> {
                currentSettings.copy(isStructuralUnit = !currentSettings.isStructuralUnit)
            }
            MainSettingsState.AccountingObjectField.Barcode -> {
                currentSettings.copy(isBarcode = !currentSettings.isBarcode)
            }
        }
        // Only the current settings change here. The saved copy stays as loaded or last saved, and
        // that copy is what a successful save later overwrites.
        _model.value = _model.value.copy(
            accountingObjectSettings = updatedSettings,
            errorMessage = null,
            saveMessage = null,
        )
    }

    /**
     * Works the same way as the accounting-object toggles, but on the inventory flags.
     */
    override fun onInventoryOptionClick(option: MainSettingsState.InventoryOption) {
        val currentSettings = _model.value.inventorySettings
        val updatedSettings = when (option) {
            MainSettingsState.InventoryOption.AutoSave -> {
                currentSettings.copy(isAutoSave = !currentSettings.isAutoSave)
            }
            MainSettingsState.InventoryOption.ConfirmStatusChanged -> {
                currentSettings.copy(isConfirmStatusChanged = !currentSettings.isConfirmStatusChanged)
            }
            MainSettingsState.InventoryOption.HideEmptyEntity -> {
                currentSettings.copy(isHideEmptyEntity = !currentSettings.isHideEmptyEntity)
            }
        }
        _model.value = _model.value.copy(
            inventorySettings = updatedSettings,
            errorMessage = null,
            saveMessage = null,
        )
    }

    override fun onSaveClick() {
        saveSettings(closeAfterSave = false)
    }

    override fun onExitConfirmSaveAndCloseClick() {
        saveSettings(closeAfterSave = true)
    }

    /**
     * Leaves without saving. The edited model is dropped together with the component.
     */
    override fun onExitConfirmDiscardClick() {
        _model.value = _model.value.copy(isExitConfirmDialogVisible = false)
        onOutput(MainSettingsState.Output.Back)
    }

    override fun onExitConfirmCancelClick() {
        _model.value = _model.value.copy(isExitConfirmDialogVisible = false)
    }

    /**
     * Serves both the plain save and the dialog's save-and-close. With no unsaved changes, a plain
     * save does nothing and save-and-close exits at once, unless a save is already running.
     */
    private fun saveSettings(closeAfterSave: Boolean) {
        val currentModel = _model.value
        if (!currentModel.isDirty) {
            if (!closeAfterSave) {
                return
            }
            if (!currentModel.isSaving) {
                onOutput(MainSettingsState.Output.Back)
            }
            return
        }
        // Guards against starting a second save while one is in flight. Dirty and saving at once
        // can happen when the user edits during a save.
        if (currentModel.isSaving) {
            return
        }
        // isSaving is set before launching so repeated taps hit the guard above. currentModel
        // stays the snapshot that gets persisted.
        _model.value = currentModel.copy(
            isSaving = true,
            isExitConfirmDialogVisible = false,
            errorMessage = null,
            saveMessage = null,
        )

        componentScope.launch {
            // Any exception from the interactor is caught here and turned into the error branch
            // instead of escaping the scope.
            val saveResult = runCatching {
                mainSettingsInteractor.saveSettings(currentModel.toDomainData())
            }
            if (saveResult.isSuccess) {
                // The saved fields come from the snapshot, not from the live model. Edits made
                // while the save was running therefore still differ from the saved state. The copy
                // is taken from the live model so those edits are not lost.
                _model.value = _model.value.copy(
                    savedMainMenu = currentModel.mainMenu,
                    savedAccountingObjectSettings = currentModel.accountingObjectSettings,
                    savedInventorySettings = currentModel.inventorySettings,
                    isSaving = false,
                    saveMessage = if (closeAfterSave) null else "Сохранено",
                )
            } else {
                // On failure the saved fields are left untouched, so the changes still count as
                // unsaved and the dialog is closed rather than reopened.
                _model.value = _model.value.copy(
                    isSaving = false,
                    errorMessage = "Не удалось сохранить настройки",
                    isExitConfirmDialogVisible = false,
                )
            }

            // Exit happens only after the model update, and only when save-and-close succeeded. A
            // failed save keeps the user on the screen with the error shown.
            if (saveResult.isSuccess && closeAfterSave) {
                onOutput(MainSettingsState.Output.Back)
            }
        }
    }

    private fun loadSettings() {
        // Set before the coroutine starts. On success toModel resets it, and on failure the error
        // branch does.
        _model.value = _model.value.copy(isLoading = true)

        componentScope.launch {
            val loadResult = runCatching {
                // The default passed in uses the menu name CompactGrid plus this device's OS
                // version and model.
                mainSettingsInteractor.getOrCreateSettings(
                    MainSettingsData(
                        mainSettings = MainSettings(
                            mainMenu = "CompactGrid",
                            operationSystemVersion = deviceInfo.operationSystemVersion,
                            device = deviceInfo.device,
                        )
                    )
                )
            }
            // On success the whole model is replaced, with loaded values taken as both current and
            // saved. On failure only the loading flag and the error change.
            _model.value = if (loadResult.isSuccess) {
                loadResult.getOrThrow().toModel()
            } else {
                _model.value.copy(
                    isLoading = false,
                    errorMessage = "Не удалось загрузить настройки",
                )
            }
        }
    }

    // Loaded values become both the current and the saved state; blank device values fall back to this device.
    private fun MainSettingsData.toModel(): MainSettingsState.Model {
        // For example, a stored "list" gives List, "Grid" matches by name, and an unknown value
        // gives CompactGrid.
        val mainMenu = mainSettings.mainMenu.toMenuLayoutMode()
        val accountingObjectSettingsModel = accountingObjectSettings.toModel()
        val inventorySettingsModel = inventorySettings.toModel()
        // Copies the live model, so the selected tab and dialog visibility survive the load.
        return _model.value.copy(
            mainMenu = mainMenu,
            savedMainMenu = mainMenu,
            accountingObjectSettings = accountingObjectSettingsModel,
            savedAccountingObjectSettings = accountingObjectSettingsModel,
            inventorySettings = inventorySettingsModel,
            savedInventorySettings = inventorySettingsModel,
            operationSystemVersion = mainSettings.operationSystemVersion.ifBlank { deviceInfo.operationSystemVersion },
            device = mainSettings.device.ifBlank { deviceInfo.device },
            isLoading = false,
            isSaving = false,
            errorMessage = null,
            saveMessage = null,
        )
    }

    /**
     * Writes the enum name, which toMenuLayoutMode matches first on the next load. Blank device
     * fields are replaced with this device's values before storing.
     */
    private fun MainSettingsState.Model.toDomainData(): MainSettingsData =
        MainSettingsData(
            mainSettings = MainSettings(
                mainMenu = mainMenu.name,
                operationSystemVersion = operationSystemVersion.ifBlank { deviceInfo.operationSystemVersion },
                device = device.ifBlank { deviceInfo.device },
            ),
            accountingObjectSettings = accountingObjectSettings.toDomain(),
            inventorySettings = inventorySettings.toDomain(),
        )

}

/**
 * Field-by-field copy from the domain type to the UI model. Both types must keep the same nine
 * flags.
 */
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

/**
 * Copies the three inventory flags from the domain type into the UI model.
 */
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
    // For example, "CompactGrid" and "compact_grid" both give CompactGrid, and any string matching
    // neither an enum name nor a legacy key also gives CompactGrid, so this never throws.
    return MainMenuState.MenuLayoutMode.entries.firstOrNull { it.name == this }
        ?: when (this) {
            "grid" -> MainMenuState.MenuLayoutMode.Grid
            "list" -> MainMenuState.MenuLayoutMode.List
            "compact_grid" -> MainMenuState.MenuLayoutMode.CompactGrid
            else -> MainMenuState.MenuLayoutMode.CompactGrid
        }
}
