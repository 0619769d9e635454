/*
 * Keeps a composable lambda for use inside a RowScope that shows a fixed label in the
 * AppTypography.medium16 style with the theme's onPrimary colour.
 */
package com.example.rensarel.feature.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.example.rensarel.ui.theme.AppTypography

/**
 * As an object property, the lambda is created once and shared by every caller.
 */
internal object CameraCaptureContent_androidKt {
    // Label content of the capture button
    val captureButtonContent: @Composable RowScope.() -> Unit = {
        val value = AppTypography.medium16
        Text(
            text = "Сделать фото",
            color = MaterialTheme.colorScheme.onPrimary,
            style = value,
        )
    }
}
