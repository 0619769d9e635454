/*
 * A no-argument click handler that forwards each call to the detail state's onBindBarcodeClick.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal class OnBindBarcodeClick(
    private val state: AccountingObjectDetailState,
) : () -> Unit {

    override fun invoke() {
        state.onBindBarcodeClick()
    }
}
