package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.main_settings_device_title
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.stringResource

@Composable
private fun MainSettingsDeviceCard(model: MainSettingsState.Model) {
    val colors = AppTheme.colors

    // The shadow modifier comes before background so the shadow is drawn beneath the surface fill.
    // Both use the same 14.dp rounded shape so the shadow follows the card's corners.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .dropShadow(
                    shape = RoundedCornerShape(14.dp),
                    shadow =
                        Shadow(
                            radius = 3.dp,
                            spread = 0.dp,
                            color = colors.shadow,
                            alpha = 0.06f,
                            offset = DpOffset(0.dp, 1.dp)
                        )
                ).background(
                    color = colors.surface,
                    shape = RoundedCornerShape(14.dp)
                )
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 14.dp,
                        vertical = 12.dp
                    ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the row's remaining width 1 : 1.5 after the 14.dp side padding and
            // the 12.dp gap. On a 360.dp card that leaves 320.dp, so the title gets 128.dp and the
            // value 192.dp.
            Text(
                text = stringResource(Res.string.main_settings_device_title),
                modifier = Modifier.weight(1f),
                style = AppTypography.settingsCardLabel13,
                color = colors.textMuted,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The value may wrap to two lines before it is ellipsized, while the title stays on
            // one line.
            Text(
                text = model.deviceLabel(),
                modifier = Modifier.weight(1.5f),
                style = AppTypography.settingsValue14,
                color = colors.textPrimary,
                textAlign = TextAlign.End,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
private fun MainSettingsAccountingObjectCardTab(
    model: MainSettingsState.AccountingObjectSettingsModel,
    onFieldToggled: (MainSettingsState.AccountingObjectField) -> Unit
) {
    // Passing this scope gives the content the measured width constraints of the full-width box.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        accountingObjectCardTabContent(
            model = model,
            onFieldToggled = onFieldToggled,
            scope = this
        )
    }
}
