/*
 * Wraps the state's onCreateActionClick as a no-argument function object.
 */
package com.example.rensarel.feature.actions.list

private class ActionsStateOnCreateActionClick(
    private val state: ActionsState
) : () -> Unit {

    override fun invoke() {
        state.onCreateActionClick()
    }
}
