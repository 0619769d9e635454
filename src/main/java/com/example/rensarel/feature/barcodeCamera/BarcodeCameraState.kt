/*
 * Defines the barcode camera component's contract: the UI observes the model and calls the event
 * methods, and Output names the two results it reports, going back or a scanned barcode.
 */
package com.example.rensarel.feature.barcodeCamera

import com.arkivanov.decompose.value.Value

interface BarcodeCameraState {

    val model: Value<Model>

    fun onBackClick()

    fun onBarcodeScanned(barcode: String)

    fun onScanError(message: String)

    sealed interface Output {
        data object Back : Output
        class BarcodeScanned(val barcode: String) : Output
    }

    data class Model(
        val errorMessage: String? = null,
    )
}
