/*
 * Forwards the date field whose clear action was clicked to
 * ActionDetailState.onDocumentDateFieldClearClick, passing the field through unchanged.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionDocumentDateFieldUi

internal class DocumentDateFieldClearClickHandler(
    private val state: ActionDetailState,
) : (ActionDocumentDateFieldUi) -> Unit {
    override fun invoke(field: ActionDocumentDateFieldUi) = state.onDocumentDateFieldClearClick(field)
}
