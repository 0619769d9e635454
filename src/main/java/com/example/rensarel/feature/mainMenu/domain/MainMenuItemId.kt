package com.example.rensarel.feature.mainMenu.domain

import kotlinx.serialization.Serializable

/**
 * Идентификаторы пунктов главного меню приложения.
 *
 * Каждое значение соответствует конкретному разделу или функции главного меню.
 */
@Serializable
enum class MainMenuItemId{
    /* Учет*/
    AccountingObjects,
    /* Действия */
    Actions,
    /**
     * Serialized by constant name, so renaming any value here changes its serialized form.
     */
    GiveAction,
    ReturnAction,
    MoveAction,

    /* Инвентаризация*/
    Inventory,
    ConfirmationRequired,
    Identify,
    EmployeeAccountingObjects,
}
