package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.rensarel.ui.theme.AppTheme
import kotlin.ranges.coerceAtLeast
import org.jetbrains.compose.resources.stringResource

// Tab strip at the top of the main settings screen: a horizontally scrolling row of tabs
// with a thin divider beneath it.
@Composable
private fun MainSettingsTabs(
    selectedTab: MainSettingsState.Tab,
    onTabClick: (MainSettingsState.Tab) -> Unit,
) {
    // Held outside BoxWithConstraints so the scroll position survives when the width changes and
    // its content recomposes.
    val tabsScroll = rememberScrollState()

    Column(modifier = Modifier.fillMaxWidth()) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Must match the entries drawn by the forEach below, since every one gets the same
            // share of the width.
            val visibleTabCount = MainSettingsState.Tab.entries.size
            val horizontalSpacing = 2.dp
            // Tabs share the width evenly but never shrink below 96.dp; the row scrolls otherwise.
            val tabWidth = (maxWidth / visibleTabCount)
                .coerceAtLeast(96.dp)

            // Example: 4 tabs in 320.dp give 80.dp each, raised to 96.dp, so the row is 390.dp
            // with the 2.dp gaps and scrolls.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(tabsScroll),
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                verticalAlignment = Alignment.Bottom,
            ) {
                MainSettingsState.Tab.entries.forEach { tab ->
                    val title = stringResource(tab.titleResource)
                    MainSettingsTab(
                        title,
                        tab == selectedTab,
                        { onTabClick(tab) },
                        modifier = Modifier.width(tabWidth),
                    )
                }
            }
        }

        // Outside the scrolling row, so the divider spans the full width whatever the scroll
        // position.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppTheme.colors.topBarSecondary.copy(alpha = 0.15f)),
        )
    }

}
