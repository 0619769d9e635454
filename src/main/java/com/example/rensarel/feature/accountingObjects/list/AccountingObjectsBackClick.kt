/*
 * Forwards a no-argument back-click callback to the held AccountingObjectsState.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsBackClick(private val state: AccountingObjectsState) : () -> Unit {
    override fun invoke() {
        state.onBackClick()
    }
}
