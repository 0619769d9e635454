package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.main_settings_title
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.stringResource

// Top area of the main settings screen: a bar with a back button, the title and the tab row.
@Composable
private fun MainSettingsTopArea(
    tab: MainSettingsState.Tab,
    onBackClick: () -> Unit,
    onTabClick: (MainSettingsState.Tab) -> Unit,
) {
    // Background comes before padding so the bar colour fills the padded area too; bottom padding
    // is zero so the tab row meets the bar's lower edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.featureTopBar)
            .padding(start = 14.dp, top = 6.dp, end = 14.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The click target is this 28dp box, not just the icon; CenterStart keeps the arrow on
            // the 14dp start inset.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clickable(onClick = onBackClick),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The auto-mirrored arrow flips to point right in right-to-left layouts.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = AppTheme.colors.topBarAction,
                )
            }

            // Weight 1 gives the title all the width left after the 28dp button and 6dp gap; one
            // line with ellipsis keeps a long translated title from wrapping.
            Text(
                text = stringResource(Res.string.main_settings_title),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.onTopBar,
                style = AppTypography.settingsTitle17,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        MainSettingsTabs(
            tab = tab,
            onTabClick = onTabClick,
        )
    }
}
