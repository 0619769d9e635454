/*
 * Forwards each no-argument retry click to ActionDetailState.onRetryClick.
 */
package com.example.rensarel.feature.actions.detail

internal class RetryClickHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onRetryClick()
}
