/*
 * Passes the field whose clear action was clicked straight to
 * ActionDetailState.onDocumentFieldClearClick, unchanged.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionDocumentFieldUi

internal class DocumentFieldClearClickHandler(
    private val state: ActionDetailState,
) : (ActionDocumentFieldUi) -> Unit {
    override fun invoke(field: ActionDocumentFieldUi) = state.onDocumentFieldClearClick(field)
}
