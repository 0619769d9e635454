package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.example.rensarel.feature.mainMenu.MainMenuState
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

/**
 * One settings tab; the selected flag switches both the text style and the color, and shows the
 * underline.
 */
@Composable
private fun MainSettingsTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .height(40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1 gives the label all of the 40dp height except the 2dp underline, so it is
        // centered in 38dp.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // Kept to one line and clipped rather than wrapped, so a long title cannot make the
            // tab taller than 40dp.
            Text(
                text = title,
                style = if (selected) AppTypography.settingsTabSelected12 else AppTypography.settingsTab12,
                color = if (selected) AppTheme.colors.topBarAction else AppTheme.colors.topBarSecondary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Clip
            )
        }

        // Underline indicator shown only for the selected tab
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(if (selected) AppTheme.colors.topBarAction else Color.Transparent)
        )
    }
}

@Composable
private fun MainSettingsContent(
    model: MainSettingsState.Model,
    paddingValues: PaddingValues,
    onBackClick: () -> Unit,
    onMainMenuClick: (MainMenuState.MenuLayoutMode) -> Unit,
    onAccountingObjectFieldClick: (MainSettingsState.AccountingObjectField) -> Unit,
    onInventoryOptionClick: (MainSettingsState.InventoryOption) -> Unit,
    onSaveClick: () -> Unit
) {
    val canvasColor = AppTheme.colors.canvas

    // Padding comes before background, so the canvas color does not fill the padded area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(canvasColor),
        contentAlignment = Alignment.TopStart
    ) {
        // While loading, only the spinner is composed and none of the settings content.
        if (model.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.brand
            )
        } else {
            // BoxWithConstraints makes the available width and height known to the content it
            // wraps.
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                mainSettingsContentConstraints(model, onBackClick, onSaveClick, onMainMenuClick, onAccountingObjectFieldClick, onInventoryOptionClick)
            }
        }
    }
}

@Composable
private fun mainSettingsContentConstraints(model: MainSettingsState.Model, onBackClick: () -> Unit, onSaveClick: () -> Unit, onMainMenuClick: (MainMenuState.MenuLayoutMode) -> Unit, onAccountingObjectFieldClick: (MainSettingsState.AccountingObjectField) -> Unit, onInventoryOptionClick: (MainSettingsState.InventoryOption) -> Unit) {
}
