package com.example.rensarel.ui.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.GenericFontFamily

/**
 * Maps to the platform's generic sans-serif and monospace families.
 */
internal object AppFontFamily {
    val Default: GenericFontFamily = FontFamily.SansSerif
    val Monospace: GenericFontFamily = FontFamily.Monospace
}
