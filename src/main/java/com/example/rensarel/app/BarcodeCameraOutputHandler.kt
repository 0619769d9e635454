/*
 * Bridges BarcodeCameraState outputs to the root component by calling onBarcodeCameraOutput once
 * for each output it receives.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.barcodeCamera.BarcodeCameraState

internal class BarcodeCameraOutputHandler(
    private val component: DefaultRootComponent,
) : (BarcodeCameraState.Output) -> Unit {
    override fun invoke(
        output: BarcodeCameraState.Output,
    ) = component.onBarcodeCameraOutput(output)
}
