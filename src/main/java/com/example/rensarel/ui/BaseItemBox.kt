/*
 * Draws a container box that stacks, in order, the caller's modifier, an optional drop shadow, a
 * brush or color background, a 1 dp border and the content padding, with every layer using one
 * shape.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.dp

@Composable
fun BaseItemBox(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentPadding: PaddingValues = PaddingValues(14.dp),
    shape: Shape = RoundedCornerShape(14.dp),
    backgroundBrush: Brush? = null,
    borderColor: Color = Color.Transparent,
    shadow: Shadow? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // With no shadow this stays the empty Modifier, so then() adds nothing to the chain.
    val shadowModifier = if (shadow != null) {
        Modifier.dropShadow(shape = shape, shadow = shadow)
    } else {
        Modifier
    }

    // A brush, when given, takes precedence over the plain background color
    val backgroundModifier = if (backgroundBrush != null) {
        Modifier.background(brush = backgroundBrush, shape = shape)
    } else {
        // backgroundColor is required but only reaches this branch, used when no brush is passed.
        Modifier.background(color = backgroundColor, shape = shape)
    }

    // Padding comes last, so it insets only the content while shadow, background and border span
    // the full box, and the border always draws, transparent by default.
    Box(
        modifier = modifier
            .then(shadowModifier)
            .then(backgroundModifier)
            .border(1.dp, borderColor, shape)
            .padding(contentPadding),
    ) {
        content()
    }
}
