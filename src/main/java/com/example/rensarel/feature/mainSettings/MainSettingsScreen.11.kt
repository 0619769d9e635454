package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.stringResource

/**
 * When both primary and danger are true, primary wins: every when below checks primary first, so
 * the brand fill, no border and onBrand text apply.
 */
@Composable
private fun MainSettingsExitDialogButton(
    text: String,
    primary: Boolean,
    danger: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(12.dp)
    // Primary buttons use a solid brand fill, the others a brush fill.
    val background = when {
        primary -> Modifier.background(AppTheme.colors.brand, shape)
        danger -> Modifier.background(AppDesignBrush.settingsExitDangerButton(), shape)
        else -> Modifier.background(AppDesignBrush.secondaryButton(), shape)
    }
    val border = when {
        primary -> Color.Transparent
        danger -> AppTheme.colors.settingsExitDangerBorder
        else -> AppTheme.colors.border
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .then(background)
            .border(if (primary) 0.dp else 1.dp, border, shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = when {
                primary -> AppTheme.colors.onBrand
                danger -> AppTheme.colors.settingsExitDangerText
                else -> AppTheme.colors.textPrimary
            },
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = if (primary) AppTypography.settingsExitDialogButton15Selected else AppTypography.settingsExitDialogButton15
        )
    }
}

@Composable
private fun MainSettingsFooter(
    large: Boolean,
    saveEnabled: Boolean,
    isSaving: Boolean,
    onCloseClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.canvas.copy(alpha = 0.94f))
    ) {
        MainSettingsDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 14.dp,
                    top = if (large) 26.dp else 12.dp,
                    end = 14.dp,
                    bottom = if (large) 16.dp else 26.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(if (large) 20.dp else 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons use weight 1f, so they split the row width equally after the spacing.
            MainSettingsFooterButton(
                text = stringResource(Res.string.main_settings_close),
                primary = false,
                large = large,
                enabled = true,
                onClick = onCloseClick,
                modifier = Modifier.weight(1f)
            )
            // The label shows the saving text while isSaving is true, but clickability depends
            // only on saveEnabled.
            MainSettingsFooterButton(
                text = when {
                    isSaving -> stringResource(Res.string.main_settings_saving)
                    else -> stringResource(Res.string.main_settings_save)
                },
                primary = true,
                large = large,
                enabled = saveEnabled,
                onClick = onSaveClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
