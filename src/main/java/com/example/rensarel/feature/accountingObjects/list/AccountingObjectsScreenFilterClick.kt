/*
 * Click handler that calls the state's onFilterClick and does nothing else.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsScreenFilterClick(
    private val state: AccountingObjectsState,
) : () -> Unit {
    override fun invoke() {
        state.onFilterClick()
    }
}
