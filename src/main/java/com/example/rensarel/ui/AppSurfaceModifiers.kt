/*
 * Compose Modifier extensions that paint the app's surfaces from the current theme colors. Raised
 * controls and elevated cards chain two drop shadows, a background brush, a 1dp border and an
 * inner highlight. Placeholder stripes and the bottom divider draw straight onto the canvas
 * through drawBehind. Each function reads AppTheme.colors, so it can only be called during
 * composition.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.innerShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppTheme

@Composable
fun Modifier.appRaisedControlSurface(
    shape: Shape,
    brush: Brush = AppDesignBrush.secondaryButton()
): Modifier {
    val colors = AppTheme.colors
    // A tight 1dp shadow is stacked with a softer 4dp one offset 2dp down, giving a short contact
    // edge plus a faint lift.
    return dropShadow(
        shape = shape,
        shadow = Shadow(
            radius = 1.dp,
            color = colors.shadow,
            offset = DpOffset(0.dp, 1.dp),
            alpha = 0.05f
        )
    )
        .dropShadow(
            shape = shape,
            shadow = Shadow(
                radius = 4.dp,
                color = colors.shadow,
                offset = DpOffset(0.dp, 2.dp),
                alpha = 0.07f
            )
        )
        .background(brush = brush, shape = shape)
        .border(1.dp, colors.border, shape)
        .innerShadow(
            shape = shape,
            shadow = Shadow(
                radius = 0.dp,
                color = colors.surface,
                offset = DpOffset(0.dp, 1.dp),
                alpha = 0.9f
            )
        )
}

@Composable
fun Modifier.appElevatedCardSurface(
    shape: Shape
): Modifier {
    val colors = AppTheme.colors
    // The second shadow's -4dp spread shrinks its shape before the 8dp blur, so the shadow shows
    // mostly under the card's bottom edge rather than along its sides.
    return dropShadow(
        shape = shape,
        shadow = Shadow(
            radius = 1.dp,
            color = colors.shadow,
            offset = DpOffset(0.dp, 1.dp),
            alpha = 0.04f
        )
    )
        .dropShadow(
            shape = shape,
            shadow = Shadow(
                radius = 8.dp,
                color = colors.shadow,
                spread = (-4).dp,
                offset = DpOffset(0.dp, 3.dp),
                alpha = 0.14f
            )
        )
        .background(
            brush = AppDesignBrush.elevatedCard(),
            shape = shape
        )
        .border(1.dp, colors.separator, shape)
        .innerShadow(
            shape = shape,
            shadow = Shadow(
                radius = 0.dp,
                color = colors.surface,
                offset = DpOffset(0.dp, 1.dp),
                alpha = 0.9f
            )
        )
}

@Composable
fun Modifier.appPlaceholderStripes(): Modifier {
    val colors = AppTheme.colors
    // Diagonal stripes over a flat base, covering the whole drawing area
    val drawStripes = remember<DrawScope.() -> Unit>(colors) {
        {
            drawRect(color = colors.placeholderPatternBase)
            val stripeWidth = 6.dp.toPx()
            val step = 12.dp.toPx()
            // Each line runs at 45 degrees from (x, height) up to (x + height, 0), so starting at
            // -height makes the first stripe end at the top-left corner. For example, height 40px
            // gives a first line from (-40, 40) to (0, 0).
            var x = -size.height
            while (x < size.width) {
                drawLine(
                    color = colors.placeholderPatternStripe,
                    start = Offset(x, size.height),
                    end = Offset(x + size.height, 0f),
                    strokeWidth = stripeWidth
                )
                // Stripes repeat every 12dp horizontally until a stripe's bottom end passes the
                // right edge.
                x += step
            }
        }
    }
    return drawBehind(drawStripes)
}

@Composable
fun Modifier.appBottomDivider(
    color: Color = AppTheme.colors.actionMenuDivider
): Modifier {
    val drawDivider = remember<DrawScope.() -> Unit>(color) {
        {
            // The stroke is centered on the bottom edge, so half of its 1dp width falls outside
            // the layout bounds.
            drawLine(
                color = color,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = 1.dp.toPx()
            )
        }
    }
    return drawBehind(drawDivider)
}
