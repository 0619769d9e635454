/*
 * A no-argument handler that forwards each invocation to the detail state's onBackClick.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal class OnBackClick(
    private val state: AccountingObjectDetailState,
) : () -> Unit {

    override fun invoke() {
        state.onBackClick()
    }
}
