/*
 * Forwards a no-argument next-page request to the held AccountingObjectsState.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsLoadNextPage(private val state: AccountingObjectsState) : () -> Unit {
    override fun invoke() {
        state.onLoadNextPage()
    }
}
