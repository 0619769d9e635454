/*
 * Forwards each records retry click to ActionDetailState.onRecordsRetryClick.
 */
package com.example.rensarel.feature.actions.detail

internal class RecordsRetryClickHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onRecordsRetryClick()
}
