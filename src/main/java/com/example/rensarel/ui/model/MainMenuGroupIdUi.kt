/*
 * Identifiers for the three main menu groups: Main, Inventory, Personal.
 */
package com.example.rensarel.ui.model

enum class MainMenuGroupIdUi {
    Main,
    Inventory,
    Personal,
}
