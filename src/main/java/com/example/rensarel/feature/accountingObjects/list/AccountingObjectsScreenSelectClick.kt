/*
 * Click handler that calls the state's onSelectClick and does nothing else.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsScreenSelectClick(
    private val state: AccountingObjectsState,
) : () -> Unit {
    override fun invoke() {
        state.onSelectClick()
    }
}
