/*
 * Decompose component for the barcode camera screen. It forwards back presses and scanned barcodes
 * to the parent through onOutput, and its model holds only an error message. Back handling is
 * registered at construction and removed when the lifecycle is destroyed.
 */
package com.example.rensarel.feature.barcodeCamera

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle

class BarcodeCameraComponent(
    componentContext: ComponentContext,
    private val onOutput: (BarcodeCameraState.Output) -> Unit,
) : BarcodeCameraState, ComponentContext by componentContext {

    private val _model = MutableValue(BarcodeCameraState.Model())
    override val model: Value<BarcodeCameraState.Model> = _model

    private val backCallback = BackCallback { onBackClick() }

    init {
        backHandler.register(backCallback)
        // If the component is built with an already destroyed lifecycle, the callback is removed
        // right away instead of waiting for an onDestroy.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            backHandler.unregister(backCallback)
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        backHandler.unregister(backCallback)
                    }
                },
            )
        }
    }

    override fun onBackClick() {
        onOutput(BarcodeCameraState.Output.Back)
    }

    override fun onBarcodeScanned(barcode: String) {
        // " 123 " is emitted as "123", while a blank or whitespace-only scan produces no output.
        val normalizedBarcode = barcode.trim()
        if (normalizedBarcode.isEmpty()) return
        onOutput(BarcodeCameraState.Output.BarcodeScanned(normalizedBarcode))
    }

    override fun onScanError(message: String) {
        // Only errorMessage changes; copy keeps every other model field as it was.
        _model.value = _model.value.copy(errorMessage = message)
    }
}
