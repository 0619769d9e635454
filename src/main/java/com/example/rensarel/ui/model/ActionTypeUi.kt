/*
 * Lists the action types, each paired with a fixed display title.
 */
package com.example.rensarel.ui.model

enum class ActionTypeUi(val title: String) {
    GIVE("Выдача"),
    RETURN("Возврат"),
    RELOCATION("Перемещение")
}
