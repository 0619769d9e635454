/*
 * A no-argument handler that forwards each invocation to the detail state's onRetryClick.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal class OnRetryClick(
    private val state: AccountingObjectDetailState,
) : () -> Unit {

    override fun invoke() {
        state.onRetryClick()
    }
}
