/*
 * Builds the app's two-stop gradient brushes from AppTheme.colors, one function per surface role
 * such as buttons, cards, settings segments and selected controls. Every function is @Composable
 * because it reads AppTheme.colors, so it can only run during composition. Each call builds a new
 * Brush. All but brand() are vertical gradients that run from the first listed color at the top to
 * the second at the bottom.
 */
package com.example.rensarel.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

object AppDesignBrush {
    /**
     * Uses linearGradient with no offsets, which in Compose spans from the top-left to the
     * bottom-right of the drawn area. This makes the brand fill diagonal, unlike every other brush
     * here.
     */
    @Composable
    fun brand(): Brush {
        val colors = AppTheme.colors
        return Brush.linearGradient(
            colors = listOf(
                colors.brandStart,
                colors.brandDeep
            )
        )
    }

    /**
     * Ends on brandDeep like brand(), so the primary button's bottom shade matches the brand
     * gradient's end.
     */
    @Composable
    fun primaryButton(): Brush {
        val colors = AppTheme.colors
        return Brush.verticalGradient(
            colors = listOf(
                colors.brandButtonStart,
                colors.brandDeep
            )
        )
    }

    @Composable
    fun successButton(): Brush {
        val colors = AppTheme.colors
        return Brush.verticalGradient(
            colors = listOf(
                colors.successButtonStart,
                colors.success
            )
        )
    }

    @Composable
    fun dangerButton(): Brush {
        val colors = AppTheme.colors
        return Brush.verticalGradient(
            colors = listOf(
                colors.dangerStart,
                colors.dangerDeep
            )
        )
    }

    /**
     * Its bottom color, controlBottom, is also the top color of disabledControl(), so the two
     * brushes share that shade.
     */
    @Composable
    fun secondaryButton(): Brush {
        val colors = AppTheme.colors
        return Brush.verticalGradient(
            colors = listOf(
                colors.surface,
                colors.controlBottom
            )
        )
    }

    @Composable
    fun settingsSegmentInactive(): Brush {
        val colors = AppTheme.colors
        return Brush.verticalGradient(
            colors = listOf(
                colors.surface,
                colors.settingsSegmentBottom
            )
        )
    }

    /**
     * Fades into dangerSurface rather than dangerDeep, so this exit button is a different gradient
     * from dangerButton().
     */
    @Composable
    fun settingsExitDangerButton(): Brush {
        val colors = AppTheme.colors
        return Brush.verticalGradient(
            colors = listOf(
                colors.settingsExitDangerStart,
                colors.dangerSurface
            )
        )
    }

    @Composable
    fun disabledControl(): Brush {
        val colors = AppTheme.colors
        return Brush.verticalGradient(
            colors = listOf(
                colors.controlBottom,
                colors.disabledControlBottom
            )
        )
    }

    @Composable
    fun card(): Brush {
        val colors = AppTheme.colors
        return Brush.verticalGradient(
            colors = listOf(
                colors.surface,
                colors.cardBottom
            )
        )
    }

    @Composable
    fun elevatedCard(): Brush {
        val colors = AppTheme.colors
        return Brush.verticalGradient(
            colors = listOf(
                colors.surface,
                colors.elevatedCardBottom
            )
        )
    }

    @Composable
    fun selectedControl(): Brush {
        val colors = AppTheme.colors
        return Brush.verticalGradient(
            colors = listOf(
                colors.brandSelectedStart,
                colors.brandSelectedEnd
            )
        )
    }
}
