/*
 * Relays the record whose delete action was clicked, unchanged, to
 * ActionDetailState.onRecordDeleteClick.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionRecordUiModel

internal class RecordDeleteClickHandler(
    private val state: ActionDetailState,
) : (ActionRecordUiModel) -> Unit {
    override fun invoke(record: ActionRecordUiModel) = state.onRecordDeleteClick(record)
}
