/*
 * Query-change handler that passes each new query string unchanged to the state's
 * onSearchQueryChanged.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsScreenSearchQueryChanged(
    private val state: AccountingObjectsState,
) : (String) -> Unit {
    override fun invoke(query: String) {
        state.onSearchQueryChanged(query)
    }
}
