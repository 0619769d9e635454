/*
 * Draws the app's buttons in Compose. BaseButton works out a brush, shadow and border from its
 * arguments and stacks them on the caller's modifier at a set height. It then draws either a plain
 * clickable Box with no ripple or a Material3 Button. AuthPrimaryButton and the private
 * AuthBackButton are fixed presets of BaseButton, and both turn off disabled styling, so they
 * always take the Box path. AuthActionButtons puts them in one row, disables both while loading,
 * and can hold a 52 dp gap where the back button would be.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

@Composable
fun BaseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    backgroundBrush: Brush? = null,
    shadow: Shadow? = null,
    disabledBackgroundColor: Color = MaterialTheme.colorScheme.surfaceTint,
    borderColor: Color? = null,
    disabledShadow: Shadow? = null,
    shape: androidx.compose.ui.graphics.Shape = MaterialTheme.shapes.large,
    animateInteractions: Boolean = true,
    showDisabledState: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Primary styling is found by comparing colors. Any caller whose backgroundColor equals the
    // theme primary, including the default, gets the gradient brush, the brand shadow and the
    // brandDeep border unless it overrides them.
    val isPrimaryButton = backgroundColor == MaterialTheme.colorScheme.primary
    // The order of cases matters. When disabled styling applies, no brush is used, not even one
    // passed in. Otherwise an explicit brush wins over the primary gradient.
    val effectiveBackgroundBrush = when {
        !enabled && showDisabledState -> null
        backgroundBrush != null -> backgroundBrush
        isPrimaryButton -> AppDesignBrush.primaryButton()
        else -> null
    }
    // While disabled with disabled styling, only disabledShadow is used, which is null by default,
    // so the caller's normal shadow is dropped.
    val effectiveShadow = if (!enabled && showDisabledState) {
        disabledShadow
    } else {
        // For example, the default primary color with shadow = null gets an 8 dp brand-colored
        // shadow at alpha 0.55. A non-primary color with no shadow gets none.
        shadow ?: if (isPrimaryButton) {
            Shadow(
                radius = 8.dp,
                color = AppTheme.colors.brand,
                alpha = 0.55f,
            )
        } else {
            null
        }
    }
    val shadowModifier = effectiveShadow?.let { shadowStyle ->
        Modifier.dropShadow(shape = shape, shadow = shadowStyle)
    } ?: Modifier
    val backgroundModifier = effectiveBackgroundBrush?.let { brush ->
        Modifier.background(brush = brush, shape = shape)
    } ?: Modifier
    // The border does not depend on enabled state. An explicit color wins, then brandDeep for
    // primary buttons, else there is no border.
    val effectiveBorderColor = borderColor ?: if (isPrimaryButton) AppTheme.colors.brandDeep else null
    val borderModifier = effectiveBorderColor?.let { borderColorValue ->
        Modifier.border(
            width = 1.dp,
            color = borderColorValue,
            shape = shape,
        )
    } ?: Modifier
    // The shadow is chained first so it draws under the background and the border.
    val decoratedModifier = modifier
        .then(shadowModifier)
        .then(backgroundModifier)
        .then(borderModifier)
        .height(InputControlDefaults.buttonHeight)

    // Plain clickable surface without ripple instead of a Material Button.
    if (!animateInteractions || !showDisabledState) {
        // The brush layer in decoratedModifier already paints the fill, so the container turns
        // transparent over it. When showDisabledState is false, the first branch can never match,
        // so a disabled button keeps its enabled look.
        val containerColor = when {
            !enabled && showDisabledState -> disabledBackgroundColor
            effectiveBackgroundBrush != null -> Color.Transparent
            else -> backgroundColor
        }
        // Remembered so the same source survives recomposition. With indication = null there is no
        // ripple or press feedback.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = decoratedModifier
                .clip(shape)
                .background(containerColor, shape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(horizontal = InputControlDefaults.horizontalPadding),
            contentAlignment = Alignment.Center,
        ) {
            // fillMaxSize lets the centered Row span the whole fixed-height box. The content
            // lambda keeps RowScope, as it does in Button.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
        // Returning here keeps the Material Button from also being composed.
        return
    }

    // Reached only when animateInteractions and showDisabledState are both true. When a brush is
    // present the container is transparent. When disabled, the brush was dropped, so
    // disabledContainerColor shows.
    Button(
        onClick = onClick,
        modifier = decoratedModifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (effectiveBackgroundBrush != null) Color.Transparent else backgroundColor,
            disabledContainerColor = disabledBackgroundColor,
        ),
        contentPadding = PaddingValues(
            horizontal = InputControlDefaults.horizontalPadding,
        ),
        content = content,
    )
}

/**
 * Uses the primary color and passes no brush or border, so BaseButton adds the primary gradient
 * and the brandDeep border. Its own shadow replaces the brand default. With showDisabledState
 * false, a disabled button looks the same and only stops taking clicks.
 */
@Composable
fun AuthPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    BaseButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        backgroundColor = MaterialTheme.colorScheme.primary,
        backgroundBrush = null,
        shadow = Shadow(
            radius = 8.dp,
            color = MaterialTheme.colorScheme.primary,
            offset = DpOffset(0.dp, 4.dp),
            alpha = 0.38f,
        ),
        borderColor = null,
        disabledShadow = null,
        shape = MaterialTheme.shapes.large,
        animateInteractions = false,
        showDisabledState = false,
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onPrimary,
            style = AppTypography.button17,
        )
    }
}

/**
 * The primary button takes weight 1f, so it fills whatever width is left after the back button or
 * spacer and the 10 dp gap.
 */
@Composable
fun AuthActionButtons(
    primaryText: String,
    onPrimaryClick: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    reserveBackSlot: Boolean = false,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBackClick != null) {
            AuthBackButton(
                onClick = onBackClick,
                enabled = !isLoading,
            )
        } else if (reserveBackSlot) {
            // 52 dp matches AuthBackButton's width, so the primary button keeps the same width and
            // position whether or not a back action exists.
            Spacer(modifier = Modifier.width(52.dp))
        }
        AuthPrimaryButton(
            text = primaryText,
            onClick = onPrimaryClick,
            modifier = Modifier.weight(1f),
            enabled = !isLoading,
        )
    }
}

/**
 * Paints the secondary gradient with an outline-colored border and a faint shadow. Because
 * showDisabledState is false, the disabled state looks like the enabled one.
 */
@Composable
private fun AuthBackButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    BaseButton(
        onClick = onClick,
        modifier = modifier.width(52.dp),
        enabled = enabled,
        backgroundColor = MaterialTheme.colorScheme.outline,
        backgroundBrush = AppDesignBrush.secondaryButton(),
        shadow = Shadow(
            radius = 3.dp,
            color = AppTheme.colors.shadow,
            offset = DpOffset(0.dp, 2.dp),
            alpha = 0.07f,
        ),
        disabledBackgroundColor = MaterialTheme.colorScheme.outline,
        borderColor = MaterialTheme.colorScheme.outline,
        disabledShadow = null,
        shape = MaterialTheme.shapes.large,
        animateInteractions = false,
        showDisabledState = false,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = MaterialTheme.colorScheme.onBackground,
            modifier = Modifier.size(20.dp),
        )
    }
}
