/*
 * Wraps onRetryClick of a bound receiver as a no-argument function; invoke casts the receiver to
 * InventoryAccountingObjectRecordState and calls onRetryClick.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class RetryClickReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    InventoryAccountingObjectRecordState::class.java,
    "onRetryClick",
    "onRetryClick()V",
    0,
), Function0<Any?> {
    override fun invoke() {
        (receiver as InventoryAccountingObjectRecordState).onRetryClick()
    }
}
