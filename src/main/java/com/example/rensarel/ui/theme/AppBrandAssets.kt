/*
 * Holds three optional logo bitmaps (splash top, splash center and auth), each null by default.
 */
package com.example.rensarel.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.ImageBitmap

@Immutable
data class AppBrandAssets(
    val splashTopLogo: ImageBitmap? = null,
    val splashCenterLogo: ImageBitmap? = null,
    val authLogo: ImageBitmap? = null
)
