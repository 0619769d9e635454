package com.example.rensarel.feature.mainMenu

/**
 * Adapts onLogoutClick to a plain no-argument callback for the logout action.
 */
private class MainMenuLogoutClickHandler(
    private val state: MainMenuState,
) : () -> Unit {

    override fun invoke() {
        state.onLogoutClick()
    }

}
