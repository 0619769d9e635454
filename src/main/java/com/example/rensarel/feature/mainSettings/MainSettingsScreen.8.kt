package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

/**
 * The whole row is the tap target. The box takes no click of its own. large doubles each size:
 * 88/44 dp height, 28/14 dp padding, 22/11 dp gap.
 */
@Composable
private fun MainSettingsCheckboxRow(
    title: String,
    checked: Boolean,
    large: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .height(if (large) 88.dp else 44.dp)
            .padding(horizontal = if (large) 28.dp else 14.dp),
        horizontalArrangement = Arrangement.spacedBy(if (large) 22.dp else 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MainSettingsCheckbox(checked = checked, large = large)
        // weight(1f) gives the title the width left after the fixed box. With one line, a long
        // title ends in an ellipsis instead of outgrowing the fixed row height.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = if (large) AppTypography.settingsCheckboxLabel30 else AppTypography.settingsCheckboxLabel14_5,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun MainSettingsCheckbox(
    checked: Boolean,
    large: Boolean,
) {
    // The large box is twice the small one (42 vs 21 dp), but the tick grows from 13 to 30 dp, so
    // it fills more of the large box.
    val size = if (large) 42.dp else 21.dp
    val shape = RoundedCornerShape(if (large) 12.dp else 6.dp)
    val checkSize = if (large) 30.dp else 13.dp
    // Fill and border share one shape so their corners line up. When checked, both use brand, so
    // the border merges into the fill.
    Box(
        modifier = Modifier
            .size(size)
            .background(
                color = if (checked) AppTheme.colors.brand else AppTheme.colors.surface,
                shape = shape,
            )
            .border(
                width = if (large) 3.dp else 1.5.dp,
                color = if (checked) AppTheme.colors.brand else AppTheme.colors.placeholder,
                shape = shape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(checkSize),
                tint = AppTheme.colors.onBrand,
            )
        }
    }
}

@Composable
private fun MainSettingsSwitchRow(
    title: String,
    checked: Boolean,
    large: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .height(if (large) 102.dp else 50.dp)
            .padding(horizontal = if (large) 28.dp else 14.dp),
        horizontalArrangement = Arrangement.spacedBy(if (large) 24.dp else 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title comes first, so the switch sits at the trailing edge. It reuses the checkbox
        // label styles.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = if (large) AppTypography.settingsCheckboxLabel30 else AppTypography.settingsCheckboxLabel14_5,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        MainSettingsSwitch(checked = checked, large = large)
    }
}
