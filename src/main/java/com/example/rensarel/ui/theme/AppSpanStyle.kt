package com.example.rensarel.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/** Span styles for the two parts of the brand title. */
object AppSpanStyle {
    fun brandPrimary(color: Color): SpanStyle = SpanStyle(color = color, fontWeight = FontWeight.Bold)

    fun brandSecondary(color: Color): SpanStyle = SpanStyle(color = color, fontWeight = FontWeight.Normal)
}
