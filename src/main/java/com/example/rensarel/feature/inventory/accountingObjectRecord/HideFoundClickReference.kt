/*
 * Turns onHideFoundClick of a bound receiver into a no-argument function; invoke casts the
 * receiver to InventoryAccountingObjectRecordState and calls onHideFoundClick.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class HideFoundClickReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    InventoryAccountingObjectRecordState::class.java,
    "onHideFoundClick",
    "onHideFoundClick()V",
    0,
), Function0<Any?> {
    override fun invoke() {
        (receiver as InventoryAccountingObjectRecordState).onHideFoundClick()
    }
}
