/*
 * Forwards each invocation to ActionDetailState.onLoadNextRecordsPage with no arguments.
 */
package com.example.rensarel.feature.actions.detail

internal class LoadNextRecordsPageHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onLoadNextRecordsPage()
}
