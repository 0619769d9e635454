/*
 * Click handler that calls the state's onCloseSelectionModeClick and does nothing else.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsScreenCloseSelectionModeClick(
    private val state: AccountingObjectsState,
) : () -> Unit {
    override fun invoke() {
        state.onCloseSelectionModeClick()
    }
}
