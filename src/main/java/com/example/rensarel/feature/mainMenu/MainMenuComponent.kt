/*
 * Drives the main menu screen as a Decompose component. It keeps one immutable Model in a
 * MutableValue, exposes it read-only, and replaces it with copy() on each user event or finished
 * load. Loads run in a Main-dispatched scope that switches to Dispatchers.IO for interactor calls,
 * absorb failures with runCatching, and write results back on Main. The init block sets up back
 * handling, subscribes to push badge updates, then starts the menu and badge loads; the scope and
 * back callback are released when the lifecycle is destroyed. Navigation leaves the component only
 * through onOutput, which the parent supplies.
 */
package com.example.rensarel.feature.mainMenu

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.authServer.domain.AuthServerInteractor
import com.example.rensarel.feature.authUser.domain.AuthUserInteractor
import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeCounts
import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeInteractor
import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeTarget
import com.example.rensarel.feature.mainMenu.MainMenuComponentState.MenuLayoutMode
import com.example.rensarel.feature.mainMenu.domain.MainMenuInteractor
import com.example.rensarel.feature.mainMenu.domain.MainMenuItemId
import com.example.rensarel.feature.mainSettings.domain.MainSettingsInteractor
import com.example.rensarel.push.PushNotificationEventBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainMenuComponent(
    componentContext: ComponentContext,
    private val authServerInteractor: AuthServerInteractor,
    private val authUserInteractor: AuthUserInteractor,
    private val pushNotificationBadgeInteractor: PushNotificationBadgeInteractor,
    private val mainMenuInteractor: MainMenuInteractor,
    private val mainSettingsInteractor: MainSettingsInteractor,
    private val onOutput: (MainMenuComponentState.Output) -> Unit,
) : MainMenuComponentState, ComponentContext by componentContext {

    /**
     * SupervisorJob stops one failed child coroutine from cancelling the other loads.
     * Dispatchers.Main makes every _model write happen on the main thread.
     */
    private val componentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Starts from Model defaults, so until loadMenuData finishes there are no groups, no employee
     * and no server URL.
     */
    private val _model = MutableValue(
        MainMenuComponentState.Model(
            appVersion = "13",
        )
    )
    override val model: Value<MainMenuComponentState.Model> = _model

    /**
     * Highest priority, so this callback runs before other enabled callbacks on the same handler.
     * A back press opens the drawer instead of leaving the screen.
     */
    private val backCallback = BackCallback(
        priority = Int.MAX_VALUE,
    ) {
        openDrawer()
    }

    init {
        backHandler.register(backCallback)

        // A component created with an already destroyed lifecycle will never get onDestroy, so
        // cleanup is done right away.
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

        // Each badge update event triggers a fresh count read; the collector lives until
        // componentScope is cancelled.
        componentScope.launch {
            PushNotificationEventBridge.badgeUpdates.collect {
                loadNotificationBadgeCounts()
            }
        }

        // Both loads run in separate coroutines. Each copies the model as it is at write time and
        // sets only its own fields.
        loadMenuData()
        loadNotificationBadgeCounts()
    }

    override fun onMenuClick() {
        openDrawer()
    }

    override fun onDrawerStateChanged(isOpen: Boolean) {
        // Returns early when the flag already matches, so a repeated report from the UI produces
        // no new model.
        if (_model.value.isDrawerOpen == isOpen) return
        _model.value = _model.value.copy(isDrawerOpen = isOpen)
    }

    override fun onSettingsClick() {
        // Marks the drawer closed before the Settings output is sent to the parent.
        _model.value = _model.value.copy(isDrawerOpen = false)
        onOutput(MainMenuComponentState.Output.Settings)
    }

    override fun onLogoutClick() {
        // The three calls run in order on IO. If any of them throws, the remaining calls are
        // skipped and SignedOut is not emitted.
        componentScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    pushNotificationBadgeInteractor.clearAll()
                    authUserInteractor.signOut()
                    authServerInteractor.clearConfigExceptHostPort()
                }
            }.onSuccess {
                onOutput(MainMenuComponentState.Output.SignedOut)
            }
        }
    }

    override fun onMenuLayoutModeClick(mode: MainMenuComponentState.MenuLayoutMode) {
        if (_model.value.menuLayoutMode == mode) return
        _model.value = _model.value.copy(menuLayoutMode = mode)
    }

    /**
     * Re-reads only the layout mode; menu groups, employee and badges keep their current values.
     */
    override fun onSettingsChanged() {
        loadSavedMenuLayoutMode()
    }

    override fun onMenuItemClick(itemId: MainMenuItemId, title: String) {
        // Ignores ids missing from the loaded groups, including every click made before
        // loadMenuData fills menuGroups.
        if (!hasMenuItem(itemId)) return

        // Only ConfirmationRequired and Inventory map to a badge target; for those two, the badge
        // is cleared before the output is sent.
        itemId.toPushNotificationBadgeTarget()?.let(::clearNotificationBadge)

        // Every branch closes the drawer and emits one Output. The give, return and move entries
        // send ActionType GIVE, RETURN and RELOCATION instead of the title.
        when (itemId) {
            MainMenuItemId.AccountingObjects -> {
                _model.value = _model.value.copy(isDrawerOpen = false)
                onOutput(MainMenuComponentState.Output.AccountingObjects(title))
            }

            MainMenuItemId.GiveAction -> {
                _model.value = _model.value.copy(isDrawerOpen = false)
                onOutput(MainMenuComponentState.Output.ActionTypeSelected(ActionType.GIVE))
            }

            MainMenuItemId.ReturnAction -> {
                _model.value = _model.value.copy(isDrawerOpen = false)
                onOutput(MainMenuComponentState.Output.ActionTypeSelected(ActionType.RETURN))
            }

            MainMenuItemId.Actions -> {
                _model.value = _model.value.copy(isDrawerOpen = false)
                onOutput(MainMenuComponentState.Output.Actions(title))
            }

            MainMenuItemId.MoveAction -> {
                _model.value = _model.value.copy(isDrawerOpen = false)
                onOutput(MainMenuComponentState.Output.ActionTypeSelected(ActionType.RELOCATION))
            }

            MainMenuItemId.ConfirmationRequired -> {
                _model.value = _model.value.copy(isDrawerOpen = false)
                onOutput(MainMenuComponentState.Output.ConfirmationRequired(title))
            }

            MainMenuItemId.Inventory -> {
                _model.value = _model.value.copy(isDrawerOpen = false)
                onOutput(MainMenuComponentState.Output.Inventory(title))
            }

            MainMenuItemId.Identify -> {
                _model.value = _model.value.copy(isDrawerOpen = false)
                onOutput(MainMenuComponentState.Output.Identify(title))
            }

            MainMenuItemId.EmployeeAccountingObjects -> {
                _model.value = _model.value.copy(isDrawerOpen = false)
                onOutput(MainMenuComponentState.Output.EmployeeAccountingObjects(title))
            }
        }
    }

    private fun loadMenuData() {
        componentScope.launch {
            // Each load falls back independently. A failed menu load gives empty groups and no
            // employee, and a failed URL read sets serverBaseUrl to null.
            val data = runCatching {
                withContext(Dispatchers.IO) {
                    mainMenuInteractor.getMenuData()
                }
            }.getOrNull()
            // A null savedMode keeps the model's current mode, such as the CompactGrid default.
            val savedMode = loadSavedMenuLayoutModeOrNull()
            val serverBaseUrl = runCatching {
                withContext(Dispatchers.IO) {
                    authServerInteractor.getSavedConfig()?.baseUrl
                }
            }.getOrNull()

            _model.value = _model.value.copy(
                serverBaseUrl = serverBaseUrl,
                menuLayoutMode = savedMode ?: _model.value.menuLayoutMode,
                menuGroups = data?.menuGroups ?: emptyList(),
                employee = data?.employee,
            )
        }
    }

    private fun loadSavedMenuLayoutMode() {
        componentScope.launch {
            // Leaves the model untouched when the settings can't be read or hold no recognised
            // mode.
            val savedMode = loadSavedMenuLayoutModeOrNull() ?: return@launch
            _model.value = _model.value.copy(menuLayoutMode = savedMode)
        }
    }

    private fun loadNotificationBadgeCounts() {
        componentScope.launch {
            // A failed read returns early and keeps the existing counts instead of clearing them.
            val counts = runCatching {
                withContext(Dispatchers.IO) {
                    pushNotificationBadgeInteractor.getCounts()
                }
            }.getOrNull() ?: return@launch

            _model.value = _model.value.copy(notificationCounts = counts.toMainMenuCounts())
        }
    }

    private fun clearNotificationBadge(target: PushNotificationBadgeTarget) {
        // Removes the clicked entry locally first so the badge goes away at once. For example,
        // {ConfirmationRequired=3, Inventory=2} becomes {ConfirmationRequired=3} after an
        // Inventory click.
        val itemId = target.toMainMenuItemId()
        _model.value = _model.value.copy(
            notificationCounts = _model.value.notificationCounts - itemId,
        )

        // Then clears the stored count and re-reads all counts, replacing the local map. If this
        // fails, the local removal stays.
        componentScope.launch {
            val counts = runCatching {
                withContext(Dispatchers.IO) {
                    pushNotificationBadgeInteractor.clear(target)
                    pushNotificationBadgeInteractor.getCounts()
                }
            }.getOrNull() ?: return@launch

            _model.value = _model.value.copy(notificationCounts = counts.toMainMenuCounts())
        }
    }

    private suspend fun loadSavedMenuLayoutModeOrNull(): MainMenuComponentState.MenuLayoutMode? {
        return runCatching {
            withContext(Dispatchers.IO) {
                // A null at any step (no settings, no mainMenu value, unrecognised string) gives
                // null, and so does any thrown exception.
                mainSettingsInteractor.getMainSettings()?.mainMenu?.toMenuLayoutMode()
            }
        }.getOrNull()
    }

    private fun hasMenuItem(itemId: MainMenuItemId): Boolean {
        // Scans every group's items; true as soon as one item has a matching id.
        return _model.value.menuGroups.any { group ->
            group.items.any { it.id == itemId }
        }
    }

    private fun openDrawer() {
        // Has no equality check, unlike onDrawerStateChanged, so an already open drawer still gets
        // a new assignment.
        _model.value = _model.value.copy(isDrawerOpen = true)
    }
}

// Matches the enum name first, then the lowercase keys.
private fun String.toMenuLayoutMode(): MenuLayoutMode? = MenuLayoutMode.entries.firstOrNull { it.name == this }
    ?: when (this) {
        "grid" -> MenuLayoutMode.Grid
        "list" -> MenuLayoutMode.List
        "compact_grid" -> MenuLayoutMode.CompactGrid
        else -> null
    }

/**
 * Only the two menu items that carry badges have a target. All other ids return null, so
 * onMenuItemClick clears nothing for them.
 */
private fun MainMenuItemId.toPushNotificationBadgeTarget(): PushNotificationBadgeTarget? = when (this) {
    MainMenuItemId.ConfirmationRequired -> PushNotificationBadgeTarget.ConfirmationRequired
    MainMenuItemId.Inventory -> PushNotificationBadgeTarget.Inventory
    else -> null
}

/**
 * Inverse of toPushNotificationBadgeTarget. It has no else branch, so each target needs its own
 * case here.
 */
private fun PushNotificationBadgeTarget.toMainMenuItemId(): MainMenuItemId = when (this) {
    PushNotificationBadgeTarget.ConfirmationRequired -> MainMenuItemId.ConfirmationRequired
    PushNotificationBadgeTarget.Inventory -> MainMenuItemId.Inventory
}

/**
 * Counts of zero or below are left out, so an entry exists only for a count above zero. For
 * example, confirmationRequired=0 and inventory=5 give {Inventory=5}.
 */
private fun PushNotificationBadgeCounts.toMainMenuCounts(): Map<MainMenuItemId, Int> = buildMap {
    if (confirmationRequired > 0) put(MainMenuItemId.ConfirmationRequired, confirmationRequired)
    if (inventory > 0) put(MainMenuItemId.Inventory, inventory)
}
