/*
 * Function object that passes a selected MainMenuState.MenuLayoutMode into
 * MainSettingsState.onMainMenuClick, linking the main menu layout type to settings.
 */
package com.example.rensarel.feature.mainSettings

import com.example.rensarel.feature.mainMenu.MainMenuState

private class SecondMainMenuClick(
    private val state: MainSettingsState,
) : (MainMenuState.MenuLayoutMode) -> Unit {

    override fun invoke(mode: MainMenuState.MenuLayoutMode) {
        state.onMainMenuClick(mode)
    }
}
