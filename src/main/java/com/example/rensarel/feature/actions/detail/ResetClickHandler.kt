/*
 * Forwards each no-argument reset click to ActionDetailState.onResetClick.
 */
package com.example.rensarel.feature.actions.detail

internal class ResetClickHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onResetClick()
}
