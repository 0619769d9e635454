/*
 * Shows the barcode camera screen: it subscribes to the component's model and hands its error
 * message, along with the component's back, scan and error callbacks, to the capture content.
 */
package com.example.rensarel.feature.barcodeCamera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.arkivanov.decompose.extensions.compose.subscribeAsState

@Composable
internal fun BarcodeCameraScreen(component: BarcodeCameraState) {
    val model by component.model.subscribeAsState()

    BarcodeCameraCaptureContent(
        errorMessage = model.errorMessage,
        onBackClick = component::onBackClick,
        onBarcodeScanned = component::onBarcodeScanned,
        onScanError = component::onScanError,
    )
}
