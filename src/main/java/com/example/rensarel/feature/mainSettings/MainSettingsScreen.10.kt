package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.main_settings_cancel
import com.example.rensarel.design.resources.main_settings_exit_confirm_description
import com.example.rensarel.design.resources.main_settings_exit_confirm_title
import com.example.rensarel.design.resources.main_settings_exit_without_saving
import com.example.rensarel.design.resources.main_settings_save_and_close
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.stringResource

// Content of the exit confirmation dialog: a scrim-backed box with a card containing the
// title, the description and the three action buttons.
@Composable
private fun MainSettingsExitConfirmContent(
    onSaveAndClose: () -> Unit,
    onExitWithoutSaving: () -> Unit,
    onCancel: () -> Unit
) {
    // Background precedes padding, so the scrim covers the whole screen while the 24dp only keeps
    // the card off the edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.scrim)
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        // The same shape feeds both the shadow and the background, so the shadow outline follows
        // the rounded card corners exactly.
        val shape = RoundedCornerShape(18.dp)
        // Modifier order matters here: dropShadow comes before background so the shadow is drawn
        // beneath the card fill, and padding comes last so the surface colour also covers the 18dp
        // and 20dp inner margins.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .widthIn(max = 320.dp)
                .dropShadow(
                    shape = shape,
                    shadow = Shadow(
                        radius = 50.dp,
                        color = AppTheme.colors.shadow,
                        offset = DpOffset(0.dp, 20.dp),
                        alpha = 0.30f
                    )
                )
                .background(AppTheme.colors.surface, shape)
                .padding(horizontal = 18.dp, vertical = 20.dp)
        ) {
            // This Column has no spacing of its own, so bottom padding sets the gaps: 6dp between
            // title and description.
            Text(
                stringResource(Res.string.main_settings_exit_confirm_title),
                modifier = Modifier.padding(bottom = 6.dp),
                style = AppTypography.settingsExitDialogTitle16,
                color = AppTheme.colors.textPrimary
            )
            // 18dp separates the description from the button group.
            Text(
                stringResource(Res.string.main_settings_exit_confirm_description),
                modifier = Modifier.padding(bottom = 18.dp),
                style = AppTypography.settingsExitDialogText13_5,
                color = AppTheme.colors.textMuted
            )

            // Buttons stack top to bottom in call order, 8dp apart.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                MainSettingsExitDialogButton(
                    stringResource(Res.string.main_settings_save_and_close),
                    true,
                    false,
                    onSaveAndClose
                )
                MainSettingsExitDialogButton(
                    stringResource(Res.string.main_settings_exit_without_saving),
                    false,
                    true,
                    onExitWithoutSaving
                )
                MainSettingsExitDialogButton(
                    stringResource(Res.string.main_settings_cancel),
                    false,
                    false,
                    onCancel
                )
            }
        }
    }
}
