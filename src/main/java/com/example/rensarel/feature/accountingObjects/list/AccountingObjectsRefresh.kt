/*
 * Forwards a no-argument refresh request to the held AccountingObjectsState.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsRefresh(private val state: AccountingObjectsState) : () -> Unit {
    override fun invoke() {
        state.onRefresh()
    }
}
