/*
 * Forwards each actions menu output, unchanged and on the calling thread, to the root component's
 * onActionsMenuOutput.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.actions.menu.ActionsMenuComponentState

internal class ActionsMenuOutputHandler(
    private val component: DefaultRootComponent,
) : (ActionsMenuComponentState.Output) -> Unit {
    override fun invoke(output: ActionsMenuComponentState.Output) =
        component.onActionsMenuOutput(output)
}
