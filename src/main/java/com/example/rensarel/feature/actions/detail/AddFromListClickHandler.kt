/*
 * Adapts a no-argument click into a call to ActionDetailState.onAddFromListClick.
 */
package com.example.rensarel.feature.actions.detail

internal class AddFromListClickHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onAddFromListClick()
}
