/*
 * Declares the contract between the main menu UI and its component. Event callbacks and a
 * read-only Model stream go in, and Output values come out for the parent to act on. Model is a
 * data class, so the component can change one field at a time with copy().
 */
package com.example.rensarel.feature.mainMenu

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployee
import com.example.rensarel.feature.mainMenu.domain.MainMenuGroup
import com.example.rensarel.feature.mainMenu.domain.MainMenuItemId

interface MainMenuComponentState {

    val model: Value<Model>

    fun onMenuClick()

    fun onDrawerStateChanged(isOpen: Boolean)

    fun onSettingsClick()

    fun onMenuLayoutModeClick(mode: MenuLayoutMode)

    fun onMenuItemClick(itemId: MainMenuItemId, title: String)

    fun onLogoutClick()

    fun onSettingsChanged()

    /**
     * MainMenuComponent maps settings strings to these values either by exact name or by the keys
     * grid, list and compact_grid.
     */
    enum class MenuLayoutMode {
        Grid,
        CompactGrid,
        List,
    }

    /**
     * notificationCounts holds only items with a count above zero; an item missing from the map
     * has no badge.
     */
    data class Model(
        val isDrawerOpen: Boolean = false,
        val menuLayoutMode: MenuLayoutMode = MenuLayoutMode.CompactGrid,
        val menuGroups: List<MainMenuGroup> = emptyList(),
        val notificationCounts: Map<MainMenuItemId, Int> = emptyMap(),
        val employee: ConfigEmployee? = null,
        val serverBaseUrl: String? = null,
        val appVersion: String = "",
    )

    /**
     * Most outputs carry the clicked item's title. ActionTypeSelected carries an ActionType, and
     * Settings and SignedOut carry nothing.
     */
    sealed interface Output {

        class Identify(val title: String) : Output

        class ConfirmationRequired(val title: String) : Output

        class Inventory(val title: String) : Output

        class EmployeeAccountingObjects(val title: String) : Output

        class AccountingObjects(val title: String) : Output

        class Actions(val title: String) : Output

        class ActionTypeSelected(val actionType: ActionType) : Output

        data object Settings : Output

        data object SignedOut : Output
    }
}
