/*
 * Forwards each no-argument save click to ActionDetailState.onSaveClick.
 */
package com.example.rensarel.feature.actions.detail

internal class SaveClickHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onSaveClick()
}
