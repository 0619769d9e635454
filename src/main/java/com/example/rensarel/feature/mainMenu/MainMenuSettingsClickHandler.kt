/*
 * Wraps the menu state's settings action as a no-argument function.
 */
package com.example.rensarel.feature.mainMenu

internal class MainMenuSettingsClickHandler(
    private val state: MainMenuState,
) : () -> Unit {

    override fun invoke() {
        state.onSettingsClick()
    }

}
