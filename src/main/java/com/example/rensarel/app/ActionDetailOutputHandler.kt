/*
 * Turns each action detail output into a call on the root component; the handler keeps no state of
 * its own.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.actions.detail.ActionDetailComponentState

internal class ActionDetailOutputHandler(
    private val component: DefaultRootComponent,
) : (ActionDetailComponentState.Output) -> Unit {
    override fun invoke(output: ActionDetailComponentState.Output) =
        component.onActionDetailOutput(output)
}
