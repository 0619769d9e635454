/*
 * Wraps the state's onBackClick as a no-argument function object.
 */
package com.example.rensarel.feature.actions.list

private class ActionsStateOnBackClick(
    private val state: ActionsState
) : () -> Unit {

    override fun invoke() {
        state.onBackClick()
    }
}
