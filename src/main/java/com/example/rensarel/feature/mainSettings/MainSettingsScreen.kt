package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.ui.theme.AppTheme

// Builds the scaffold with the top area and the content, and shows the exit
// confirmation dialog when the model asks for it.
@Composable
fun MainSettingsScreen(
    component: MainSettingsState,
) {
    // Reading the subscribed state here recomposes the whole screen whenever the component
    // publishes a new model.
    val model by component.model.subscribeAsState()

    // The inner padding from the top bar is passed down so content does not sit under the tab
    // area.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            MainSettingsTopArea(
                tab = model.selectedTab,
                onBackClick = component::onBackClick,
                onTabSelect = component::onTabSelect,
            )
        },
        containerColor = AppTheme.colors.canvas,
    ) { innerPadding ->
        MainSettingsContent(
            model = model,
            paddingValues = innerPadding,
            onBackClick = component::onBackClick,
            onTabSelect = component::onTabSelect,
            onLanguageSelect = component::onLanguageSelect,
            onThemeSelect = component::onThemeSelect,
            onSignOutClick = component::onSignOutClick,
        )
    }

    // The dialog is shown only while the model flag is set, so closing it has to go through one of
    // the component callbacks, which are expected to clear the flag.
    if (model.isExitConfirmDialogVisible) {
        MainSettingsExitConfirmDialog(
            onSaveAndCloseClick = component::onExitConfirmSaveAndCloseClick,
            onDiscardClick = component::onExitConfirmDiscardClick,
            onCancelClick = component::onExitConfirmCancelClick,
        )
    }
}

private val MainSettingsMainMenuLargeMinWidth = 520.dp
