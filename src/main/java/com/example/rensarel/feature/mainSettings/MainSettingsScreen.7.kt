package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.main_settings_object_card_section_title
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.stringResource

// Accounting-object card tab and inventory tab of the main settings screen.
// Members used here that are declared elsewhere in this file:
//   @Composable private fun MainSettingsCheckboxRow(title: String, checked: Boolean, isWide: Boolean, onClick: () -> Unit)
//   @Composable private fun MainSettingsSwitchRow(title: String, checked: Boolean, isWide: Boolean, onClick: () -> Unit)
//   @Composable private fun MainSettingsDivider()
//   private val MainSettingsState.AccountingObjectField.titleResource: StringResource
//   private val MainSettingsState.InventoryOption.titleResource: StringResource
//   private fun MainSettingsState.AccountingObjectSettingsModel.isChecked(field: MainSettingsState.AccountingObjectField): Boolean
//   private fun MainSettingsState.InventorySettingsModel.isChecked(option: MainSettingsState.InventoryOption): Boolean

@Composable
private fun MainSettingsAccountingObjectCardTab(
    model: MainSettingsState.AccountingObjectSettingsModel,
    onFieldClick: (MainSettingsState.AccountingObjectField) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // The 600.dp breakpoint is measured against the width this box is given, not the screen
        // width. The same isWide flag is passed to every row so that the header, rows and card
        // switch sizes together.
        val isWide = maxWidth >= 600.dp
        val shape = RoundedCornerShape(if (isWide) 24.dp else 14.dp)
        val shadowRadius = if (isWide) 6.dp else 3.dp
        val shadowOffsetY = if (isWide) 2.dp else 1.dp

        // The shadow comes before the clip so that it draws outside the rounded shape; swapping
        // the two would clip the shadow away. The clip comes before the background so that the
        // fill takes the rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .dropShadow(
                    shape = shape,
                    shadow = Shadow(
                        radius = shadowRadius,
                        color = AppTheme.colors.shadow,
                        offset = androidx.compose.ui.unit.DpOffset(0.dp, shadowOffsetY),
                        alpha = 0.06f,
                    ),
                )
                .clip(shape)
                .background(AppTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is kept to one line and ellipsized so that a long translation cannot grow
            // the header band.
            Text(
                text = stringResource(Res.string.main_settings_object_card_section_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.sectionHeader)
                    .padding(horizontal = if (isWide) 28.dp else 14.dp, vertical = if (isWide) 14.dp else 7.dp),
                color = AppTheme.colors.textPrimary,
                style = if (isWide) AppTypography.settingsSectionHeader26 else AppTypography.settingsSectionHeader12_5,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // Rows follow the enum's declaration order. Keying remember on both the callback and
            // the field gives each row a stable click lambda across recompositions, which is
            // replaced only when the callback changes.
            MainSettingsState.AccountingObjectField.entries.forEachIndexed { index, field ->
                MainSettingsCheckboxRow(
                    title = stringResource(field.titleResource),
                    checked = model.isChecked(field),
                    isWide = isWide,
                    onClick = remember(onFieldClick, field) {
                        { onFieldClick(field) }
                    },
                )

                // Dividers go only between rows, so N fields give N - 1 dividers. An empty enum
                // draws no rows and no dividers.
                if (index != MainSettingsState.AccountingObjectField.entries.lastIndex) {
                    MainSettingsDivider()
                }
            }
        }
    }
}

@Composable
private fun MainSettingsInventoryTab(
    model: MainSettingsState.InventorySettingsModel,
    onOptionClick: (MainSettingsState.InventoryOption) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        val isWide = maxWidth >= 600.dp
        val shape = RoundedCornerShape(if (isWide) 28.dp else 14.dp)
        val shadowRadius = if (isWide) 6.dp else 3.dp
        val shadowOffsetY = if (isWide) 2.dp else 1.dp

        // Same modifier order as the card tab: the shadow before the clip, and the clip before the
        // background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .dropShadow(
                    shape = shape,
                    shadow = Shadow(
                        radius = shadowRadius,
                        color = AppTheme.colors.shadow,
                        offset = androidx.compose.ui.unit.DpOffset(0.dp, shadowOffsetY),
                        alpha = 0.06f,
                    ),
                )
                .clip(shape)
                .background(AppTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MainSettingsState.InventoryOption.entries.forEachIndexed { index, option ->
                MainSettingsSwitchRow(
                    title = stringResource(option.titleResource),
                    checked = model.isChecked(option),
                    isWide = isWide,
                    onClick = remember(onOptionClick, option) {
                        { onOptionClick(option) }
                    },
                )

                // Dividers go between rows only, never after the last one.
                if (index != MainSettingsState.InventoryOption.entries.lastIndex) {
                    MainSettingsDivider()
                }
            }
        }
    }
}
