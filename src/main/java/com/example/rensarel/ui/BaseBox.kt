/*
 * Draws a card-style container: a Box whose caller modifier gets a drop shadow, a brush-filled
 * background and a 1dp border, all in one shape, before padding insets the content. Defaults come
 * from the Material theme and the app's design brush and colors.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppTheme

/**
 * The default shadow sits 3dp below the box, with an 8dp radius at 12% alpha.
 */
@Composable
fun BaseBox(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    shape: Shape = MaterialTheme.shapes.large,
    backgroundBrush: Brush = AppDesignBrush.card(),
    borderColor: Color = MaterialTheme.colorScheme.outlineVariant,
    shadow: Shadow = Shadow(
        radius = 8.dp,
        color = AppTheme.colors.shadow,
        offset = DpOffset(0.dp, 3.dp),
        alpha = 0.12f,
    ),
    content: @Composable BoxScope.() -> Unit
) {
    // Shadow, background and border come before padding, so they cover the full bounds while only
    // the content is inset; the caller's modifier comes first, so it sizes the whole card.
    Box(
        modifier = modifier
            .dropShadow(shape, shadow)
            .background(brush = backgroundBrush, shape = shape)
            .border(width = 1.dp, color = borderColor, shape = shape)
            .padding(contentPadding),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}
