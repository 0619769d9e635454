/*
 * Exposes the current design colors and brand assets from composition locals, readable only inside
 * composable code.
 */
package com.example.rensarel.ui.theme

import androidx.compose.runtime.Composable

object AppTheme {
    val colors: AppDesignColors
        @Composable
        get() = LocalAppDesignColors.current

    val brandAssets: AppBrandAssets
        @Composable
        get() = LocalAppBrandAssets.current
}
