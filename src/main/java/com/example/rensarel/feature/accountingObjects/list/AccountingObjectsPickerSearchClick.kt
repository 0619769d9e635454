/*
 * Click handler that calls the state's onSearchClick and does nothing else.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsPickerSearchClick(
    private val state: AccountingObjectsState,
) : () -> Unit {
    override fun invoke() {
        state.onSearchClick()
    }
}
