/*
 * Holds two composable lambdas for the scanner content: a centered single-line title and the
 * camera permission action label, both drawn in the brand's foreground color. Because they are
 * vals on an object, each lambda is created once, and every access returns the same instance.
 */
package com.example.rensarel.feature.barcodeCamera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.barcode_camera_permission_action
import com.example.rensarel.design.resources.barcode_camera_title
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.stringResource

/**
 * ComposableSingletons for [BarcodeCameraScannerContent].
 */
object ComposableSingletonsBarcodeCameraScannerContentKt {
  internal val titleText: @Composable () -> Unit = {
      Text(
          text = stringResource(Res.string.barcode_camera_title),
          color = AppTheme.colors.onBrand,
          style = AppTypography.barcodeCameraTitle15,
          textAlign = TextAlign.Center,
          maxLines = 1
      )
  }

  /**
   * The RowScope receiver lets this lambda be passed to slots that expect RowScope content.
   */
  internal val permissionActionText: @Composable RowScope.() -> Unit = {
      Text(
          text = stringResource(Res.string.barcode_camera_permission_action),
          color = AppTheme.colors.onBrand,
          style = AppTypography.medium16
      )
  }
}
