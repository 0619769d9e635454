/*
 * Wraps one MainMenuItemIdUi; MainMenuGroupUiModel holds lists of these.
 */
package com.example.rensarel.ui.model

data class MainMenuItemUiModel(
    val id: MainMenuItemIdUi,
)
