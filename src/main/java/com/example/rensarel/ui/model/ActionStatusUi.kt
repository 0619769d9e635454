/*
 * Lists the action statuses, each paired with a fixed display title.
 */
package com.example.rensarel.ui.model

enum class ActionStatusUi(val title: String) {
    CREATED("К выполнению"),
    COMPLETED("Проведен"),
    WAITING_CONFIRMATION("Ожидает подтверждения")
}
