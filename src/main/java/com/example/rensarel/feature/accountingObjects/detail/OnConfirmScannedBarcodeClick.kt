/*
 * A no-argument click handler that forwards each call to the held detail state's
 * onConfirmScannedBarcodeClick.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal class OnConfirmScannedBarcodeClick(
    private val state: AccountingObjectDetailState,
) : () -> Unit {

    override fun invoke() {
        state.onConfirmScannedBarcodeClick()
    }
}
