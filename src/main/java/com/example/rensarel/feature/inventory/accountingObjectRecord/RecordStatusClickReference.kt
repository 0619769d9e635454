/*
 * Adapts a one-argument handler into a Function1: invoke casts the bound receiver to
 * InventoryAccountingObjectRecordState and forwards the clicked record to its onRecordStatusClick.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.ui.model.InventoryAccountingObjectRecordUiModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class RecordStatusClickReference(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    InventoryAccountingObjectRecordState::class.java,
    "onRecordStatusClick",
    "onRecordStatusClick(Lcom/example/rensarel/ui/model/InventoryAccountingObjectRecordUiModel;)V",
    0,
), Function1<InventoryAccountingObjectRecordUiModel, Any?> {
    /**
     * A receiver of any other type throws ClassCastException at this cast.
     */
    override fun invoke(p1: InventoryAccountingObjectRecordUiModel) {
        (receiver as InventoryAccountingObjectRecordState).onRecordStatusClick(p1)
    }
}
