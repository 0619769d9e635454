/*
 * Relays the clicked operation side value unchanged to ActionDetailState.onOperationSideClick.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.OperationSideUi

internal class OperationSideClickHandler(
    private val state: ActionDetailState,
) : (OperationSideUi) -> Unit {
    override fun invoke(side: OperationSideUi) = state.onOperationSideClick(side)
}
