/*
 * Forwards each no-argument complete click to ActionDetailState.onCompleteClick.
 */
package com.example.rensarel.feature.actions.detail

internal class CompleteClickHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onCompleteClick()
}
