/*
 * Identifiers for the nine main menu entries that MainMenuItemUiModel wraps.
 */
package com.example.rensarel.ui.model

enum class MainMenuItemIdUi {
    AccountingObjects,
    Actions,
    GiveAction,
    ReturnAction,
    MoveAction,
    Inventory,
    ConfirmationRequired,
    Identify,
    EmployeeAccountingObjects,
}
