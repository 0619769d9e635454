/*
 * Forwards a no-argument retry click to the held AccountingObjectsState.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsRetryClick(private val state: AccountingObjectsState) : () -> Unit {
    override fun invoke() {
        state.onRetryClick()
    }
}
