/*
 * Passes the clicked document field straight through to ActionDetailState.onDocumentFieldClick,
 * unchanged.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionDocumentFieldUi

internal class DocumentFieldClickHandler(
    private val state: ActionDetailState,
) : (ActionDocumentFieldUi) -> Unit {
    override fun invoke(field: ActionDocumentFieldUi) = state.onDocumentFieldClick(field)
}
