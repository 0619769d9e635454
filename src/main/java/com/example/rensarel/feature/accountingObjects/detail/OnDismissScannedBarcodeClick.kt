/*
 * A no-argument click handler that forwards each call to the held detail state's
 * onDismissScannedBarcodeClick.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal class OnDismissScannedBarcodeClick(
    private val state: AccountingObjectDetailState,
) : () -> Unit {

    override fun invoke() {
        state.onDismissScannedBarcodeClick()
    }
}
