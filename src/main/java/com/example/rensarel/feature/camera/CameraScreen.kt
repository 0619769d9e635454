/*
 * Draws the camera screen for any CameraState, reading its model as Compose state and passing the
 * component's methods down as callbacks. The top bar's back action and a cancelled capture both
 * call onBackClick, so cancelling behaves like going back.
 */
package com.example.rensarel.feature.camera

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.ui.BaseFeatureTopBar

@Composable
fun CameraScreen(component: CameraState) {
    // The delegated state makes this composable recompose whenever the component publishes a new
    // model, such as after a capture error.
    val model by component.model.subscribeAsState()

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = { CameraTopBar(onBackClick = component::onBackClick) },
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // innerPadding keeps the capture content clear of the top bar.
            CameraCaptureContent(
                accountingObjectId = model.accountingObjectId,
                errorMessage = model.errorMessage,
                onPhotoCaptured = component::onPhotoCaptured,
                onCaptureCancelled = component::onBackClick,
                onCaptureError = component::onCaptureError,
            )
        }
    }
}

@Composable
private fun CameraTopBar(onBackClick: () -> Unit) {
    BaseFeatureTopBar(
        title = "Камера",
        onBackClick = onBackClick,
    )
}
