/*
 * Forwards a no-argument filter-click callback to the held AccountingObjectsState.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsFilterClick(private val state: AccountingObjectsState) : () -> Unit {
    override fun invoke() {
        state.onFilterClick()
    }
}
