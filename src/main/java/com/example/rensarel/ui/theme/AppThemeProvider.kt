/*
 * Sets up the app's theme. AppTheme publishes the given design colors and brand assets through
 * composition locals. It then wraps the content in a MaterialTheme built from the same colors,
 * with fixed shapes, typography mapped from AppTypography, and a full-size Surface painted in the
 * scheme's background. App-specific reads and MaterialTheme reads therefore both come from the
 * single colors argument.
 */
package com.example.rensarel.ui.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Corner radii grow from 6 dp for extraSmall to 20 dp for extraLarge, and Material components
 * choose one by their size category.
 */
val AppShapes =
    Shapes(
        extraSmall = RoundedCornerShape(6.dp),
        small = RoundedCornerShape(9.dp),
        medium = RoundedCornerShape(12.dp),
        large = RoundedCornerShape(14.dp),
        extraLarge = RoundedCornerShape(20.dp),
    )

/**
 * Maps Material typography slots to AppTypography styles so stock Material components use the
 * app's text styles. Slots not listed here keep the Material defaults.
 */
private val MaterialTypography =
    Typography(
        titleLarge = AppTypography.title22,
        titleMedium = AppTypography.nav16,
        bodyLarge = AppTypography.normal16,
        bodyMedium = AppTypography.normal14,
        bodySmall = AppTypography.normal12,
        labelLarge = AppTypography.button17,
        labelMedium = AppTypography.label13,
        labelSmall = AppTypography.caption11,
    )

/**
 * A static local does not track individual readers, so a new provided value recomposes the whole
 * subtree. The default lets code outside AppTheme read defaultAppDesignColors.
 */
internal val LocalAppDesignColors: ProvidableCompositionLocal<AppDesignColors> =
    staticCompositionLocalOf { defaultAppDesignColors }

/**
 * The default is a fresh AppBrandAssets(), used when no AppTheme is above the caller.
 */
internal val LocalAppBrandAssets: ProvidableCompositionLocal<AppBrandAssets> =
    staticCompositionLocalOf { AppBrandAssets() }

@Composable
fun AppTheme(
    colors: AppDesignColors = defaultAppDesignColors,
    brandAssets: AppBrandAssets = AppBrandAssets(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalAppDesignColors provides colors,
        LocalAppBrandAssets provides brandAssets,
    ) {
        // The color scheme is rebuilt from colors on each recomposition. Surface reads the
        // background inside the content lambda, where this scheme is already in effect.
        MaterialTheme(
            colorScheme = colors.toMaterialColorScheme(),
            shapes = AppShapes,
            typography = MaterialTypography,
            content = {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                    content = content,
                )
            },
        )
    }
}
