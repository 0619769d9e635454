package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.example.rensarel.feature.mainMenu.MainMenuState
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.stringResource

// One equally weighted button per menu layout mode.
@Composable
private fun MainSettingsSegmentedControl(
    selectedOption: MainMenuState.MenuLayoutMode,
    onOptionClick: (MainMenuState.MenuLayoutMode) -> Unit,
    large: Boolean,
) {
    // The row fixes the height and the buttons fill it, so every segment is the same size. The
    // large variant doubles each dp value of the small one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (large) 80.dp else 40.dp),
        horizontalArrangement = Arrangement.spacedBy(if (large) 16.dp else 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Buttons follow the declaration order of entries. weight(1f) splits the width left after
        // spacing equally; with three modes in small size, each gets (width − 16dp) / 3.
        MainMenuState.MenuLayoutMode.entries.forEach { mode ->
            MainSettingsSegmentedButton(
                text = stringResource(getTitleResource(mode)),
                selected = mode == selectedOption,
                onClick = remember(onOptionClick, mode) { { onOptionClick(mode) } },
                large = large,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun MainSettingsSegmentedButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    large: Boolean,
    modifier: Modifier = Modifier,
) {
    // The shadow, border and fill share this shape so their rounded corners line up.
    val shape = RoundedCornerShape(if (large) 20.dp else 10.dp)
    Box(
        modifier = modifier
            .fillMaxHeight()
            .then(
                if (selected) {
                    // The negative spread shrinks the brand glow inside the shape's edges, and the
                    // y offset pushes it below, so it shows mainly under the selected button.
                    Modifier
                        .dropShadow(
                            shape = shape,
                            shadow = Shadow(
                                radius = if (large) 16.dp else 8.dp,
                                color = AppTheme.colors.brand,
                                spread = if (large) (-6).dp else (-3).dp,
                                offset = DpOffset(
                                    x = 0.dp,
                                    y = if (large) 6.dp else 3.dp,
                                ),
                                alpha = 0.6f,
                            ),
                        )
                } else {
                    // Unselected buttons get only a faint shadow at 7% alpha.
                    Modifier
                        .dropShadow(
                            shape = shape,
                            shadow = Shadow(
                                radius = if (large) 4.dp else 2.dp,
                                color = AppTheme.colors.shadow,
                                offset = DpOffset(
                                    x = 0.dp,
                                    y = if (large) 2.dp else 1.dp,
                                ),
                                alpha = 0.07f,
                            ),
                        )
                },
            )
            .border(
                width = if (large) 3.dp else 1.5.dp,
                color = if (selected) {
                    AppTheme.colors.brandDeep
                } else {
                    AppTheme.colors.settingsSegmentBorder
                },
                shape = shape,
            )
            .then(
                if (selected) {
                    Modifier.background(
                        color = AppTheme.colors.brand,
                        shape = shape,
                    )
                } else {
                    Modifier.background(
                        brush = AppDesignBrush.settingsSegmentInactive(),
                        shape = shape,
                    )
                },
            )
            .clickable(
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Titles stay on one line and end in an ellipsis when too long, because the button height
        // is fixed.
        Text(
            text = text,
            color = if (selected) AppTheme.colors.onBrand else AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = if (selected) {
                if (large) {
                    AppTypography.settingsSegmentButtonSelected26
                } else {
                    AppTypography.settingsSegmentButtonSelected12_5
                }
            } else {
                if (large) {
                    AppTypography.settingsSegmentButton26
                } else {
                    AppTypography.settingsSegmentButton12_5
                }
            },
        )
    }
}
