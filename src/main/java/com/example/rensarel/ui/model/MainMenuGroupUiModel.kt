/*
 * Pairs one menu group id with the ordered list of its items.
 */
package com.example.rensarel.ui.model

data class MainMenuGroupUiModel(
    val id: MainMenuGroupIdUi,
    val items: List<MainMenuItemUiModel>,
)
