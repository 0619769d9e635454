/*
 * Lays out a centered header: a brand logo or icon with a title, a muted subtitle and, in the flow
 * variant, a step label. AuthFlowHeader wraps AuthAppHeader, passes it a brand-colored shadow and
 * adds the step text below with fixed spacing. AuthAppHeader shows a theme-supplied logo bitmap
 * when there is one, and otherwise falls back to AppIcon plus the two-style title from
 * AppBrandTitle. All colors, brushes and type styles come from the theme objects, so no state is
 * kept here.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.app_name
import com.example.rensarel.design.resources.app_name_element
import com.example.rensarel.design.resources.app_name_subtitle
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppSpanStyle
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

@Composable
fun AuthFlowHeader(
    stepText: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The shadow sits 6dp below the icon at 28% alpha. It only appears when the theme has no
        // logo bitmap, because the bitmap branch never uses it.
        AuthAppHeader(
            iconShadow = Shadow(
                radius = 12.dp,
                color = AppTheme.colors.brandDeep,
                offset = DpOffset(0.dp, 6.dp),
                alpha = 0.28f,
            ),
        )
        Spacer(modifier = Modifier.height(38.dp))
        Text(
            text = stepText,
            color = MaterialTheme.colorScheme.primary,
            style = AppTypography.label13,
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
fun AuthAppHeader(iconShadow: Shadow? = null) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val authLogo = AppTheme.brandAssets.authLogo
        // A theme logo replaces both the icon and the title. The subtitle below is drawn in either
        // case.
        if (authLogo != null) {
            Image(
                bitmap = authLogo,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(76.dp),
                contentScale = ContentScale.Fit,
            )
        } else {
            // With the default null shadow, the icon is drawn without any shadow.
            AppIcon(shadow = iconShadow)
            Spacer(modifier = Modifier.height(16.dp))
            AppBrandTitle()
        }
        Spacer(modifier = Modifier.height(3.dp))
        Text(
            text = stringResource(Res.string.app_name_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textMuted,
            textAlign = TextAlign.Center,
            style = AppTypography.normal14,
        )
    }
}

@Composable
fun AppIcon(
    modifier: Modifier = Modifier,
    size: Dp = 76.dp,
    elementSize: Dp = 44.dp,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    shadow: Shadow? = null,
) {
    // A null shadow gives a plain Modifier, so then() adds nothing. The shadow uses the same shape
    // as the background so its outline matches. It comes before background in the chain, so it is
    // drawn first and sits behind the filled shape.
    val shadowModifier = shadow?.let { Modifier.dropShadow(shape = shape, shadow = it) } ?: Modifier
    Box(
        modifier = modifier
            .size(size)
            .then(shadowModifier)
            .background(
                brush = AppDesignBrush.brand(),
                shape = shape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The element is centered in the box. With the defaults, 44dp inside 76dp leaves a 16dp
        // margin on each side.
        Image(
            painter = painterResource(Res.drawable.app_name_element),
            contentDescription = null,
            modifier = Modifier.size(elementSize),
        )
    }
}

// Shows the first word of the app name in the primary brand style and the rest in the secondary one.
@Composable
private fun AppBrandTitle() {
    val title = stringResource(Res.string.app_name)
    // For a title "Ab Cd Ef", primary is "Ab" and secondary is "Cd Ef", since only the first space
    // splits. A title with no space goes whole into primary.
    val primary = title.substringBefore(" ")
    // An empty fallback, rather than the default whole string, keeps a one-word title from being
    // shown twice.
    val secondary = title.substringAfter(" ", missingDelimiterValue = "")
    Text(
        text = buildAnnotatedString {
            withStyle(AppSpanStyle.brandPrimary(AppTheme.colors.textPrimary)) {
                append(primary)
            }
            // Adding the space only when a second part exists avoids a trailing space after a
            // one-word title.
            if (secondary.isNotEmpty()) {
                append(" ")
                withStyle(AppSpanStyle.brandSecondary(AppTheme.colors.textSecondary)) {
                    append(secondary)
                }
            }
        },
        textAlign = TextAlign.Center,
        style = AppTypography.brand26,
    )
}
