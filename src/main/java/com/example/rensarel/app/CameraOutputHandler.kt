/*
 * Forwards each CameraState output to the root component's onCameraOutput without filtering or
 * transforming it.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.camera.CameraState

internal class CameraOutputHandler(
    private val component: DefaultRootComponent,
) : (CameraState.Output) -> Unit {
    override fun invoke(output: CameraState.Output) = component.onCameraOutput(output)
}
