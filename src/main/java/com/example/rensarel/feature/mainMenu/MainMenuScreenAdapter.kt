/*
 * Connects the domain-level menu component to the UI-level screen by wrapping it in a
 * MainMenuState adapter. Model updates flow out through a mapped Value that converts enums by name
 * and domain objects through toUiModel. User actions flow back the other way: UI enums become
 * domain enums and are passed on to the component.
 */
package com.example.rensarel.feature.mainMenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.example.rensarel.feature.mainMenu.domain.MainMenuGroup
import com.example.rensarel.feature.mainMenu.domain.MainMenuItemId
import com.example.rensarel.presentation.toUiModel
import com.example.rensarel.ui.model.MainMenuItemIdUi

@Composable
fun MainMenuScreen(component: MainMenuComponentState) {
    // Keyed on component, so the adapter and its mapped Value are built once per component rather
    // than on every recomposition.
    val state = remember(component) {
        object : MainMenuState {
            override val model: Value<MainMenuState.Model> =
                component.model.map { model ->
                    MainMenuState.Model(
                        isDrawerOpen = model.isDrawerOpen,
                        menuLayoutMode = MainMenuState.MenuLayoutMode.valueOf(
                            model.menuLayoutMode.name
                        ),
                        menuGroups = model.menuGroups.map(MainMenuGroup::toUiModel),
                        notificationCounts = model.notificationCounts.entries.associate { (itemId, count) ->
                            MainMenuItemIdUi.valueOf(itemId.name) to count
                        },
                        employee = model.employee?.toUiModel(),
                        serverBaseUrl = model.serverBaseUrl,
                        appVersion = model.appVersion
                    )
                }

            override fun onMenuClick() =
                component.onMenuClick()

            override fun onDrawerStateChanged(isOpen: Boolean) =
                component.onDrawerStateChanged(isOpen)

            override fun onSettingsClick() =
                component.onSettingsClick()

            override fun onLogoutClick() =
                component.onLogoutClick()

            override fun onMenuLayoutModeClick(mode: MainMenuState.MenuLayoutMode) =
                component.onMenuLayoutModeClick(MainMenuComponentState.MenuLayoutMode.valueOf(mode.name))

            override fun onMenuItemClick(itemId: MainMenuItemIdUi, title: String) =
                component.onMenuItemClick(MainMenuItemId.valueOf(itemId.name), title)
        }
    }

    // Calls the overload that takes a MainMenuState, not this function again.
    MainMenuScreen(
        component = state
    )
}
