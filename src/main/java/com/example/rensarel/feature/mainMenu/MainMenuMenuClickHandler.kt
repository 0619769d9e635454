/*
 * Wraps the menu state's menu-click action as a no-argument function.
 */
package com.example.rensarel.feature.mainMenu

internal class MainMenuMenuClickHandler(
    private val state: MainMenuState,
) : () -> Unit {
    override fun invoke() {
        state.onMenuClick()
    }
}
