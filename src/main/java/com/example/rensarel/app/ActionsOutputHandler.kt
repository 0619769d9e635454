/*
 * Exposes the root component's handling of actions list outputs as a plain (Output) -> Unit
 * function value.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.actions.list.ActionsComponentState

internal class ActionsOutputHandler(
    private val component: DefaultRootComponent,
) : (ActionsComponentState.Output) -> Unit {
    override fun invoke(output: ActionsComponentState.Output) = component.onActionsOutput(output)
}
