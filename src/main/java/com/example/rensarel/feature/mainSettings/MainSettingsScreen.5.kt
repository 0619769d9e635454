package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.main_settings_main_menu_title
import com.example.rensarel.feature.mainMenu.MainMenuState
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.stringResource

// Width from which the main menu card switches to its large layout.
private val MainSettingsMainMenuLargeMinWidth = 520.dp

@Composable
private fun MainSettingsContent(
    modifier: Modifier,
    model: MainSettingsState.Model,
    onSaveClick: () -> Unit,
    onDiscardClick: () -> Unit,
    onMainMenuClick: (MainMenuState.MenuLayoutMode) -> Unit,
    onAccountingObjectFieldClick: (MainSettingsState.AccountingObjectField) -> Unit,
    onInventoryOptionClick: (MainSettingsState.InventoryOption) -> Unit,
) {
    BoxWithConstraints(modifier) {
        // For example, a 600dp width gives 28dp top and bottom padding and 28dp spacing, while
        // 599dp gives 14dp.
        val isWide = maxWidth >= 600.dp
        val mainPadding = if (isWide) 28.dp else 14.dp

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this scrolling column a bounded height, the space left after the
            // footer, so the footer stays pinned at the bottom. Without it, verticalScroll would
            // be measured with unbounded height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = 14.dp,
                        top = mainPadding,
                        end = 14.dp,
                        bottom = mainPadding,
                    ),
                verticalArrangement = Arrangement.spacedBy(mainPadding),
            ) {
                when (model.selectedTab) {
                    MainSettingsState.Tab.Main -> {
                        MainSettingsMainTab(
                            model = model,
                            onMainMenuClick = onMainMenuClick,
                        )
                    }

                    MainSettingsState.Tab.AccountingObjectCard -> {
                        MainSettingsAccountingObjectCardTab(
                            model = model.accountingObjectSettings,
                            onFieldClick = onAccountingObjectFieldClick,
                        )
                    }

                    MainSettingsState.Tab.Inventory -> {
                        MainSettingsInventoryTab(
                            model = model.inventorySettings,
                            onOptionClick = onInventoryOptionClick,
                        )
                    }
                }

                // The status sits inside the scroll area after the tab content, so it scrolls with
                // the settings. It appears only when at least one message is set.
                if (model.errorMessage != null || model.saveMessage != null) {
                    MainSettingsSaveStatus(
                        errorMessage = model.errorMessage,
                        saveMessage = model.saveMessage,
                    )
                }
            }

            // Save is enabled only for unsaved changes that are not already being saved, which
            // blocks a second save while one is running.
            MainSettingsFooter(
                isWide = isWide,
                canSave = model.isDirty && !model.isSaving,
                isSaving = model.isSaving,
                onSaveClick = onSaveClick,
                onDiscardClick = onDiscardClick,
            )
        }
    }
}

@Composable
private fun MainSettingsMainTab(
    model: MainSettingsState.Model,
    onMainMenuClick: (MainMenuState.MenuLayoutMode) -> Unit,
) {
    MainSettingsMainMenuCard(
        selectedOption = model.mainMenu,
        onOptionClick = onMainMenuClick,
    )
    MainSettingsDeviceCard(model)
}

@Composable
private fun MainSettingsMainMenuCard(
    selectedOption: MainMenuState.MenuLayoutMode,
    onOptionClick: (MainMenuState.MenuLayoutMode) -> Unit,
) {
    // The card measures its own width, not the screen's, so its threshold differs from isWide.
    // With 14dp side padding on each side, a 560dp screen leaves 532dp, which gives the large card
    // while isWide is still false.
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The large layout doubles every compact dimension (corner 14→28, padding 12→24, shadow
        // 3→6), so keep the pairs in step.
        val isLarge = maxWidth >= MainSettingsMainMenuLargeMinWidth
        val cardShape = RoundedCornerShape(
            if (isLarge) 28.dp else 14.dp,
        )
        val cardHorizontalPadding = if (isLarge) 28.dp else 14.dp
        val cardVerticalPadding = if (isLarge) 24.dp else 12.dp
        val contentSpacing = if (isLarge) 18.dp else 9.dp
        val shadowRadius = if (isLarge) 6.dp else 3.dp
        val shadowOffsetY = if (isLarge) 2.dp else 1.dp

        // Modifier order matters here. The shadow is drawn first so it sits behind the background,
        // and padding comes last so the surface colour also fills the padded area. The same
        // cardShape keeps the shadow on the rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .dropShadow(
                    shape = cardShape,
                    shadow = Shadow(
                        radius = shadowRadius,
                        color = AppTheme.colors.shadow,
                        offset = DpOffset(x = 0.dp, y = shadowOffsetY),
                        alpha = 0.06f,
                    ),
                )
                .background(
                    color = AppTheme.colors.surface,
                    shape = cardShape,
                )
                .padding(
                    horizontal = cardHorizontalPadding,
                    vertical = cardVerticalPadding,
                ),
            verticalArrangement = Arrangement.spacedBy(contentSpacing),
        ) {
            // One line with an ellipsis keeps the card height stable for long titles.
            Text(
                text = stringResource(Res.string.main_settings_main_menu_title),
                style = if (isLarge) AppTypography.settingsMainMenuTitle26 else AppTypography.settingsCardLabel13,
                color = AppTheme.colors.textMuted,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            MainSettingsSegmentedControl(
                mode = selectedOption,
                onOptionClick = onOptionClick,
                isLarge = isLarge,
            )
        }
    }
}
