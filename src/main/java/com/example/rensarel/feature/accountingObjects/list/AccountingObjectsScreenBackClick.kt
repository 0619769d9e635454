/*
 * Click handler that calls the state's onBackClick and does nothing else.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsScreenBackClick(
    private val state: AccountingObjectsState,
) : () -> Unit {
    override fun invoke() {
        state.onBackClick()
    }
}
