/*
 * Forwards a no-argument select-all toggle click to the held AccountingObjectsState.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsToggleSelectAllClick(private val state: AccountingObjectsState) :
    () -> Unit {
    override fun invoke() {
        state.onToggleSelectAllClick()
    }
}
