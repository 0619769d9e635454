/*
 * Names the app's two font families, default and monospace, as Compose's generic sans-serif and
 * monospace families.
 */
package com.example.rensarel.ui.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.GenericFontFamily

internal object AppFontFamily {
    val default: GenericFontFamily = FontFamily.SansSerif
    val monospace: GenericFontFamily = FontFamily.Monospace
}
