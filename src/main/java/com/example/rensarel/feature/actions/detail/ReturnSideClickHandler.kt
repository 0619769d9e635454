/*
 * Relays the clicked return side value unchanged to ActionDetailState.onReturnSideClick.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ReturnSideUi

internal class ReturnSideClickHandler(
    private val state: ActionDetailState,
) : (ReturnSideUi) -> Unit {
    override fun invoke(side: ReturnSideUi) = state.onReturnSideClick(side)
}
