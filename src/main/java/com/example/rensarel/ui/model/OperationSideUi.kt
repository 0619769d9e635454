/*
 * Two operation sides, each carrying a fixed Russian display title.
 */
package com.example.rensarel.ui.model

enum class OperationSideUi(val title: String) {
    IN_ORGANISATION("Внутренне движение"),

    FOR_COUNTERPARTY("Контрагенту"),
}
