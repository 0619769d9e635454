/*
 * Passes a clicked action's id on to the state's onActionClick, as a function object.
 */
package com.example.rensarel.feature.actions.list

private class ActionsStateOnActionClick(
    private val state: ActionsState
) : (String) -> Unit {

    override fun invoke(actionId: String) {
        state.onActionClick(actionId)
    }
}
