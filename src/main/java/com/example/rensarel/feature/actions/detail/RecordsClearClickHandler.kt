/*
 * Forwards each records clear click to ActionDetailState.onRecordsClearClick.
 */
package com.example.rensarel.feature.actions.detail

internal class RecordsClearClickHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onRecordsClearClick()
}
