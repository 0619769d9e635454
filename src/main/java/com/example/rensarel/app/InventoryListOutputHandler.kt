/*
 * Forwards inventory list outputs to the root component, so it can be passed wherever an (Output)
 * -> Unit callback is expected.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.inventory.list.InventoryListComponentState

internal class InventoryListOutputHandler(
    private val component: DefaultRootComponent,
) : (InventoryListComponentState.Output) -> Unit {
    override fun invoke(output: InventoryListComponentState.Output) =
        component.onInventoryListOutput(output)
}
