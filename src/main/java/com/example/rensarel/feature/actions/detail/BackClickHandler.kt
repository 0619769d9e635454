/*
 * Forwards each no-argument back click to ActionDetailState.onBackClick.
 */
package com.example.rensarel.feature.actions.detail

internal class BackClickHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onBackClick()
}
