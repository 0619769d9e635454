/*
 * A no-argument handler that forwards each invocation to the detail state's onRepairClick.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal class OnRepairClick(
    private val state: AccountingObjectDetailState,
) : () -> Unit {

    override fun invoke() {
        state.onRepairClick()
    }
}
