/*
 * Forwards each records refresh invocation to ActionDetailState.onRecordsRefresh.
 */
package com.example.rensarel.feature.actions.detail

internal class RecordsRefreshHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onRecordsRefresh()
}
