/*
 * Exposes entering selection mode on AccountingObjectsState as a plain no-argument function value.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsEnterSelectionModeClick(private val state: AccountingObjectsState) :
    () -> Unit {
    override fun invoke() {
        state.onEnterSelectionModeClick()
    }
}
