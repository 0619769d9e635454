package com.example.rensarel.feature.mainMenu

import com.example.rensarel.ui.model.MainMenuItemIdUi

internal class MainMenuItemClickHandler(
    private val state: MainMenuState,
) : (MainMenuItemIdUi, String) -> Unit {
    /**
     * Forwards the menu item id and title to onMenuItemClick in the same order.
     */
    override fun invoke(
        menuItemId: MainMenuItemIdUi,
        title: String,
    ) {
        state.onMenuItemClick(
            menuItemId,
            title,
        )
    }
}
