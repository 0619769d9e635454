/*
 * A no-argument click handler that forwards each call to the detail state's onWriteOffClick.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal class OnWriteOffClick(
    private val state: AccountingObjectDetailState,
) : () -> Unit {

    override fun invoke() {
        state.onWriteOffClick()
    }
}
