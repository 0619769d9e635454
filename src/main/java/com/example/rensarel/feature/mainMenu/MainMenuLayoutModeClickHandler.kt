/*
 * Forwards a chosen layout mode to the menu state as a plain function value.
 */
package com.example.rensarel.feature.mainMenu

internal class MainMenuLayoutModeClickHandler(
    private val state: MainMenuState,
) : (MainMenuState.MenuLayoutMode) -> Unit {

    override fun invoke(mode: MainMenuState.MenuLayoutMode) {
        state.onMenuLayoutModeClick(mode)
    }

}
