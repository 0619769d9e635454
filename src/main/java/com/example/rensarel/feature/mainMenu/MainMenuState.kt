/*
 * Defines the main menu contract: the UI observes an immutable Model through a Decompose Value and
 * reports drawer, layout, navigation and item clicks back through the callbacks.
 */
package com.example.rensarel.feature.mainMenu

import com.arkivanov.decompose.value.Value
import com.example.rensarel.ui.model.EmployeeUiModel
import com.example.rensarel.ui.model.MainMenuGroupUiModel
import com.example.rensarel.ui.model.MainMenuItemIdUi

interface MainMenuState {
    val model: Value<Model>

    fun onDrawerStateChanged(isOpen: Boolean)
    fun onMenuLayoutModeClick(mode: MenuLayoutMode)
    fun onMenuClick()
    fun onSettingsClick()
    fun onLogoutClick()
    fun onMenuItemClick(itemId: MainMenuItemIdUi, title: String)

    // Режим отображения главного меню. Определяет сетку/список пунктов меню.
    enum class MenuLayoutMode { Grid, CompactGrid, List}

    /**
     * Default snapshot: closed drawer, CompactGrid layout, no groups or notification counts, no
     * employee or server URL, and an empty version string.
     */
    data class Model(
        val isDrawerOpen: Boolean = false,
        val menuLayoutMode: MenuLayoutMode = MenuLayoutMode.CompactGrid,
        val menuGroups: List<MainMenuGroupUiModel> = emptyList(),
        val notificationCounts: Map<MainMenuItemIdUi, Int> = emptyMap(),
        val employee: EmployeeUiModel? = null,
        val serverBaseUrl: String? = null,
        val appVersion: String = ""
    )
}
