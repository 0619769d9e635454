/*
 * Shared top bar building blocks built on Jetpack Compose: a chrome container, a centered-title
 * row, and two back-button styles. BaseTopBar draws the colored surface and an optional gradient
 * shadow strip, then hands its padded box to caller content. BaseFeatureTopBar fills that box with
 * BaseFeatureTopBarRow. That row wraps a single-line Text in BaseCenteredTopBarRow. The centered
 * row measures the navigation and action slots first, because the title's width limit is derived
 * from their measured widths.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

/**
 * App-level presentation baseline for top bars.
 *
 * This composable owns only shared chrome: height, background, shadow and
 * horizontal padding. The bar's own contents are rendered through [content].
 */
@Composable
fun BaseTopBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.featureTopBar,
    height: Dp = 54.dp,
    wrapContentHeight: Boolean = false,
    shadowHeight: Dp = 1.dp,
    horizontalPadding: Dp = 14.dp,
    contentPadding: PaddingValues = PaddingValues(horizontal = horizontalPadding),
    content: @Composable BoxScope.() -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When wrapContentHeight is true the fixed height is dropped and the surface sizes to its
        // content; otherwise height wins and taller content is constrained to it.
        Surface(
            modifier = if (wrapContentHeight) {
                Modifier.fillMaxWidth()
            } else {
                Modifier
                    .fillMaxWidth()
                    .height(height)
            },
            color = backgroundColor,
        ) {
            // Padding comes only from contentPadding; horizontalPadding matters only through
            // contentPadding's default, so a caller passing contentPadding overrides it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding),
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
        }
        // A zero or negative shadowHeight skips the strip entirely; otherwise the strip fades from
        // topBarShadow at the top edge to transparent.
        if (shadowHeight > 0.dp) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(shadowHeight)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                AppTheme.colors.topBarShadow,
                                Color.Transparent,
                            ),
                        ),
                    ),
            )
        }
    }
}

/**
 * Default feature-page top bar: a back button at the start, a centered title
 * and optional [actions] at the end.
 */
@Composable
fun BaseFeatureTopBar(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The color and padding passed here equal BaseTopBar's defaults, so the bar is 54dp tall,
    // matching the row's default rowHeight.
    BaseTopBar(
        modifier = modifier,
        backgroundColor = AppTheme.colors.featureTopBar,
        horizontalPadding = 14.dp,
    ) {
        BaseFeatureTopBarRow(
            title = title,
            modifier = Modifier.fillMaxWidth(),
            navigationContent = {
                BaseFeatureIconBackButton(onClick = onBackClick)
            },
            actions = actions,
        )
    }
}

/**
 * Keys for subcompose; each slot needs a distinct, stable key so its composition is reused across
 * remeasures instead of recreated.
 */
private enum class BaseTopBarSlot {
    Navigation,
    Actions,
    Title,
}

/**
 * Lightweight top bar row with navigation at the start, the title centered in the
 * whole bar and actions at the end. Navigation, actions and title are subcomposed
 * so the title only gets the width left over after the measured side contents.
 */
@Composable
fun BaseCenteredTopBarRow(
    modifier: Modifier = Modifier,
    rowHeight: Dp = 54.dp,
    contentSpacing: Dp = 6.dp,
    navigationContent: @Composable RowScope.() -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    titleContent: @Composable () -> Unit,
) {
    // A single measure pass cannot size the title from its siblings, so each slot is subcomposed
    // and measured in turn.
    SubcomposeLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(rowHeight),
    ) { constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Child constraints drop the minimums so slots can be smaller than the bar and be
        // vertically centered later.
        val spacingPx = contentSpacing.roundToPx()

        // Wrapping each slot in one Row or Box guarantees exactly one measurable, which is what
        // single() requires.
        val navigationPlaceable = subcompose(BaseTopBarSlot.Navigation) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(contentSpacing),
            ) {
                navigationContent()
            }
        }.single().measure(childConstraints)

        val actionsPlaceable = subcompose(BaseTopBarSlot.Actions) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(contentSpacing),
            ) {
                actions()
            }
        }.single().measure(childConstraints)

        // The spacing gap is reserved only beside a slot that has width, so an empty actions
        // lambda costs no space.
        val hasNavigationSpacing = navigationPlaceable.width > 0
        val hasActionsSpacing = actionsPlaceable.width > 0
        val navigationExtra = if (hasNavigationSpacing) spacingPx else 0
        val actionsExtra = if (hasActionsSpacing) spacingPx else 0
        // For example, with width 360px, navigation 48px, no actions and 6px spacing: 360 - 48 - 0
        // - 6 - 0 = 306px for the title. The result is clamped at zero when the sides overflow the
        // bar.
        val titleMaxWidth = (
            constraints.maxWidth -
                navigationPlaceable.width -
                actionsPlaceable.width -
                navigationExtra -
                actionsExtra
            ).coerceAtLeast(0)

        // Measured last with the reduced maxWidth, so a long title is limited to the leftover
        // space rather than spilling under the sides.
        val titlePlaceable = subcompose(BaseTopBarSlot.Title) {
            Box(contentAlignment = Alignment.Center) {
                titleContent()
            }
        }.single().measure(childConstraints.copy(maxWidth = titleMaxWidth))

        val width = constraints.maxWidth
        // The requested row height is clamped into the incoming constraints so layout never
        // reports a size the parent forbids.
        val height = rowHeight.roundToPx().coerceIn(constraints.minHeight, constraints.maxHeight)

        layout(width = width, height = height) {
            val centeredTitleX = (width - titlePlaceable.width) / 2
            val navigationReservedEnd = navigationPlaceable.width + navigationExtra
            // This is the furthest start position at which the title still ends before the actions
            // and their gap.
            val maxTitleX = width - actionsPlaceable.width - actionsExtra - titlePlaceable.width

            // Keep the title centered, but never overlapping the navigation or actions.
            val titleX = if (navigationReservedEnd <= maxTitleX) {
                // Continuing the example with maxTitleX 160 and navigationReservedEnd 54: a 200px
                // title centers at 80 and stays there, while a 300px title would center at 30 but
                // is pushed to 54.
                centeredTitleX.coerceIn(
                    minimumValue = navigationReservedEnd,
                    maximumValue = maxTitleX,
                )
            } else {
                // When the side slots leave no valid range, coerceIn would throw on an empty
                // range, so the title falls back to plain centering, kept from starting left of
                // zero.
                centeredTitleX.coerceAtLeast(0)
            }
            val titleY = (height - titlePlaceable.height) / 2
            val navigationY = (height - navigationPlaceable.height) / 2
            val actionsY = (height - actionsPlaceable.height) / 2

            // The title is placed first, so the navigation and action slots placed after it are
            // drawn above it. placeRelative mirrors all three positions in right-to-left layouts.
            titlePlaceable.placeRelative(
                x = titleX,
                y = titleY,
            )
            navigationPlaceable.placeRelative(
                x = 0,
                y = navigationY,
            )
            actionsPlaceable.placeRelative(
                x = width - actionsPlaceable.width,
                y = actionsY,
            )
        }
    }
}

/**
 * Single-line title row; overflow ellipsizes within the width BaseCenteredTopBarRow leaves after
 * the side slots.
 */
@Composable
fun BaseFeatureTopBarRow(
    title: String,
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    rowHeight: Dp = 54.dp,
    titleTextAlign: TextAlign = TextAlign.Center,
    titleColor: Color = AppTheme.colors.onTopBar,
    navigationContent: @Composable RowScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    BaseCenteredTopBarRow(
        modifier = modifier,
        rowHeight = rowHeight,
        navigationContent = navigationContent,
        actions = actions,
    ) {
        // Because the slot is sized to the measured text, titleTextAlign only affects the text
        // within that box; the box itself is centered by the parent row.
        Text(
            text = title,
            modifier = titleModifier,
            color = titleColor,
            textAlign = titleTextAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.nav16,
        )
    }
}

/**
 * Chevron back button with ripple and the standard minimum touch size from IconButton. With the
 * default null contentDescription, accessibility services get no label for it.
 */
@Composable
fun BaseFeatureIconBackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = contentDescription,
            tint = AppTheme.colors.topBarAction,
        )
    }
}

/**
 * Back button showing a chevron plus a text label, for bars that name the destination instead of
 * showing only an icon.
 */
@Composable
fun BaseFeatureTextBackButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the padded area is part of the touch target and ripple;
    // start padding is zero so the chevron aligns with the bar's content edge.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(start = 0.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description because the adjacent Text already supplies the readable
        // label.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = AppTheme.colors.topBarAction,
        )
        Text(
            text = text,
            color = AppTheme.colors.topBarAction,
            maxLines = 1,
            style = AppTypography.normal16,
        )
    }
}
