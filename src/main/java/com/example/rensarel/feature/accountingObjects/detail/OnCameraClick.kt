/*
 * A no-argument handler that forwards each invocation to the detail state's onCameraClick.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal class OnCameraClick(
    private val state: AccountingObjectDetailState,
) : () -> Unit {

    override fun invoke() {
        state.onCameraClick()
    }
}
