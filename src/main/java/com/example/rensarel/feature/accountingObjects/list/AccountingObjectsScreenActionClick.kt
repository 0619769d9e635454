/*
 * Click handler that calls the state's onActionClick and does nothing else.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsScreenActionClick(
    private val state: AccountingObjectsState,
) : () -> Unit {
    override fun invoke() {
        state.onActionClick()
    }
}
