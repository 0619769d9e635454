/*
 * Wraps the menu state's logout action as a no-argument function.
 */
package com.example.rensarel.feature.mainMenu

internal class MainMenuLogoutClickHandler(
    private val state: MainMenuState,
) : () -> Unit {

    override fun invoke() {
        state.onLogoutClick()
    }

}
