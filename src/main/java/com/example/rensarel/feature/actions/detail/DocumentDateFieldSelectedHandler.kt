/*
 * Relays a date field together with its chosen string value to
 * ActionDetailState.onDocumentDateFieldSelected, keeping the same argument order.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionDocumentDateFieldUi

internal class DocumentDateFieldSelectedHandler(
    private val state: ActionDetailState,
) : (ActionDocumentDateFieldUi, String) -> Unit {
    override fun invoke(field: ActionDocumentDateFieldUi, value: String) = state.onDocumentDateFieldSelected(field, value)
}
