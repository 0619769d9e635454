/*
 * Connects the inventory accounting object record component to the root component by forwarding
 * each of its outputs to onInventoryAccountingObjectRecordOutput.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.inventory.accountingObjectRecord.InventoryAccountingObjectRecordComponentState

internal class InventoryAccountingObjectRecordOutputHandler(
    private val component: DefaultRootComponent,
) : (InventoryAccountingObjectRecordComponentState.Output) -> Unit {
    /**
     * No output is dropped or reordered here.
     */
    override fun invoke(output: InventoryAccountingObjectRecordComponentState.Output) =
        component.onInventoryAccountingObjectRecordOutput(output)
}
