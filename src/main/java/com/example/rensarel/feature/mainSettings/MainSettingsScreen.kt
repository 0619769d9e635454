/*
 * Renders the main settings screen from the model that MainSettingsState exposes, and recomposes
 * whenever a new model arrives. The scaffold's top area holds the back arrow, the title and the
 * tab strip. Its body switches on the selected tab: the Main tab shows a menu-layout picker and a
 * device card, the accounting-object card tab shows field checkboxes, and the Inventory tab shows
 * option switches. A fixed footer with Close and Save sits below the body. Every checked, selected
 * or enabled flag is read from the model, and every tap is passed to a component callback, so only
 * scroll positions are remembered locally. Width breakpoints of 600.dp and 520.dp choose between
 * compact and doubled sizes, and the exit confirmation dialog is shown over everything while the
 * model's flag is set.
 */
package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.main_settings_autosave_inventory
import com.example.rensarel.design.resources.main_settings_balance_unit
import com.example.rensarel.design.resources.main_settings_barcode
import com.example.rensarel.design.resources.main_settings_cancel
import com.example.rensarel.design.resources.main_settings_close
import com.example.rensarel.design.resources.main_settings_confirm_status_changed
import com.example.rensarel.design.resources.main_settings_device_title
import com.example.rensarel.design.resources.main_settings_exit_confirm_description
import com.example.rensarel.design.resources.main_settings_exit_confirm_title
import com.example.rensarel.design.resources.main_settings_exit_without_saving
import com.example.rensarel.design.resources.main_settings_exploiting
import com.example.rensarel.design.resources.main_settings_hide_empty_entity
import com.example.rensarel.design.resources.main_settings_inventory_number
import com.example.rensarel.design.resources.main_settings_location
import com.example.rensarel.design.resources.main_settings_main_menu_compact
import com.example.rensarel.design.resources.main_settings_main_menu_grid
import com.example.rensarel.design.resources.main_settings_main_menu_list
import com.example.rensarel.design.resources.main_settings_main_menu_title
import com.example.rensarel.design.resources.main_settings_mol
import com.example.rensarel.design.resources.main_settings_object_card_section_title
import com.example.rensarel.design.resources.main_settings_plant
import com.example.rensarel.design.resources.main_settings_save
import com.example.rensarel.design.resources.main_settings_save_and_close
import com.example.rensarel.design.resources.main_settings_saving
import com.example.rensarel.design.resources.main_settings_serial_number
import com.example.rensarel.design.resources.main_settings_structural_unit
import com.example.rensarel.design.resources.main_settings_tab_accounting_object_card
import com.example.rensarel.design.resources.main_settings_tab_inventory
import com.example.rensarel.design.resources.main_settings_tab_main
import com.example.rensarel.design.resources.main_settings_title
import com.example.rensarel.feature.mainMenu.MainMenuState
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import kotlin.ranges.coerceAtLeast
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// Builds the scaffold with the top area and the content, and shows the exit
// confirmation dialog when the model asks for it.
@Composable
fun MainSettingsScreen(
    component: MainSettingsState,
) {
    // subscribeAsState turns the component's Decompose value into Compose state, so each new model
    // instance recomposes the whole screen, and every child below reads only from this snapshot.
    val model by component.model.subscribeAsState()

    // The Scaffold measures the top area and hands its height to the content as innerPadding.
    // MainSettingsContent applies that padding, so the body starts below the tab strip instead of
    // underneath it.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            MainSettingsTopArea(
                tab = model.selectedTab,
                onBackClick = component::onBackClick,
                onTabClick = component::onTabClick,
            )
        },
        containerColor = AppTheme.colors.canvas,
    ) { innerPadding ->
        MainSettingsContent(
            model = model,
            paddingValues = innerPadding,
            onBackClick = component::onBackClick,
            onMainMenuClick = component::onMainMenuClick,
            onAccountingObjectFieldClick = component::onAccountingObjectFieldClick,
            onInventoryOptionClick = component::onInventoryOptionClick,
            onSaveClick = component::onSaveClick,
        )
    }

    // The dialog sits beside the Scaffold rather than inside it, so it covers the whole screen.
    // Only the model flag controls it, so each of the three callbacks must cause the component to
    // clear isExitConfirmDialogVisible, or the dialog is composed again on the next model.
    if (model.isExitConfirmDialogVisible) {
        MainSettingsExitConfirmDialog(
            onSaveAndCloseClick = component::onExitConfirmSaveAndCloseClick,
            onDiscardClick = component::onExitConfirmDiscardClick,
            onCancelClick = component::onExitConfirmCancelClick,
        )
    }
}

// Top area of the main settings screen: a bar with a back button, the title and the tab row.
@Composable
private fun MainSettingsTopArea(
    tab: MainSettingsState.Tab,
    onBackClick: () -> Unit,
    onTabClick: (MainSettingsState.Tab) -> Unit,
) {
    // The bottom padding is zero so that the selected tab's underline and the divider below the
    // strip sit flush against the lower edge of the top-bar background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.featureTopBar)
            .padding(start = 14.dp, top = 6.dp, end = 14.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This row holds the back arrow and the title. Its 8.dp bottom padding is the only gap
        // between the title line and the tab labels.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The clickable modifier is on the 28.dp box, not on the icon, so the whole square is
            // the tap target for going back. The box is aligned start so the arrow hugs the left
            // padding.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clickable(onClick = onBackClick),
                contentAlignment = Alignment.CenterStart,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = AppTheme.colors.topBarAction,
                )
            }

            // weight(1f) gives the title all the width left after the 28.dp arrow and the 6.dp
            // gap, and a long title is cut to one line with an ellipsis.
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
            selectedTab = tab,
            onTabClick = onTabClick,
        )
    }
}

// Tab strip at the top of the main settings screen: a horizontally scrolling row of tabs
// with a thin divider beneath it.
@Composable
private fun MainSettingsTabs(
    selectedTab: MainSettingsState.Tab,
    onTabClick: (MainSettingsState.Tab) -> Unit,
) {
    // The scroll state is remembered here, so when the selected tab changes and the strip
    // recomposes, its horizontal offset is kept.
    val tabsScroll = rememberScrollState()

    Column(modifier = Modifier.fillMaxWidth()) {
        // BoxWithConstraints supplies maxWidth, the width actually available to the strip, from
        // which each tab's width is derived.
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // This counts every Tab entry, and all of them are shown. The exhaustive when in the
            // Tab title mapping lists exactly Main, AccountingObjectCard and Inventory, so the
            // count is three.
            val visibleTabCount = MainSettingsState.Tab.entries.size
            val horizontalSpacing = 2.dp
            // Tabs share the width evenly but never shrink below 96.dp; the row scrolls otherwise.
            val tabWidth = (maxWidth / visibleTabCount)
                .coerceAtLeast(96.dp)

            // Worked case: with maxWidth 240.dp, 240 / 3 = 80.dp is raised to 96.dp. The row
            // content then becomes 3 × 96 + 2 × 2 = 292.dp, which is wider than the box, so
            // horizontalScroll lets the user drag the strip.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(tabsScroll),
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Tabs appear in enum declaration order. A tab is marked selected by equality with
                // selectedTab, and each click lambda captures its own tab, so a tap reports that
                // entry to onTabClick.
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

        // A 1.dp line drawn at 15% of the secondary top-bar colour separates the strip from the
        // body. It spans the full width regardless of the horizontal scroll.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppTheme.colors.topBarSecondary.copy(alpha = 0.15f)),
        )
    }

}

/**
 * Draws one tab as a 40.dp column: a label box takes 38.dp and the underline takes the remaining
 * 2.dp. Labels never wrap or ellipsize; softWrap false with Clip cuts a long title off at the
 * tab's edge, whose width the caller fixes.
 */
@Composable
private fun MainSettingsTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier, which carries the width, comes first. clickable comes before height,
    // so the whole 40.dp column, underline included, responds to taps.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .height(40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) inside the Column gives the label box whatever height the 2.dp underline
        // leaves, and centres the text within it.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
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

/**
 * Applies the scaffold padding and chooses between a centred progress indicator and the body.
 * While isLoading is true the body is not composed at all, so no tab content, status text or
 * footer buttons exist.
 */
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

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(canvasColor),
        contentAlignment = Alignment.TopStart
    ) {
        if (model.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.brand
            )
        } else {
            // The body is an extension on BoxWithConstraintsScope so that it can read this box's
            // maxWidth for its 600.dp breakpoint without another wrapper.
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                MainSettingsBody(model, onBackClick, onSaveClick, onMainMenuClick, onAccountingObjectFieldClick, onInventoryOptionClick)
            }
        }
    }
}

/**
 * Stacks a weighted, scrolling region with the selected tab's content and any status text above
 * the footer. Only the upper region scrolls, so Close and Save stay on screen.
 */
@Composable
private fun BoxWithConstraintsScope.MainSettingsBody(model: MainSettingsState.Model, onBackClick: () -> Unit, onSaveClick: () -> Unit, onMainMenuClick: (MainMenuState.MenuLayoutMode) -> Unit, onAccountingObjectFieldClick: (MainSettingsState.AccountingObjectField) -> Unit, onInventoryOptionClick: (MainSettingsState.InventoryOption) -> Unit) {
    // The width here is the full content width. At 720.dp the vertical padding and the spacing
    // between cards become 28.dp; at 360.dp they are 14.dp. The horizontal padding stays 14.dp in
    // both cases.
    val isWide = maxWidth >= 600.dp
    val mainPadding = if (isWide) 28.dp else 14.dp

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) comes before verticalScroll, so the scroll viewport is bounded to the height
        // the footer leaves. Padding comes after the scroll, so it is part of the scrolled content
        // and scrolls away with it.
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
            // The when is exhaustive over Tab. The card and inventory tabs receive only their own
            // sub-models. The Main tab receives the whole model because it reads both the menu
            // layout and the device fields.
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

            // The status text lives inside the scroll region below the tab content, so on a long
            // tab it can sit below the visible area until the user scrolls down.
            if (model.errorMessage != null || model.saveMessage != null) {
                MainSettingsSaveStatus(
                    errorMessage = model.errorMessage,
                    saveMessage = model.saveMessage,
                )
            }
        }

        // Save is enabled only when isDirty is true and isSaving is false. For example, isDirty
        // true with isSaving true gives a disabled Save that reads as saving. Close uses the same
        // onBackClick as the top arrow, so both exits take the same path.
        MainSettingsFooter(
            large = isWide,
            saveEnabled = model.isDirty && !model.isSaving,
            isSaving = model.isSaving,
            onCloseClick = onBackClick,
            onSaveClick = onSaveClick,
        )
    }
}

// Width from which the main menu card switches to its large layout.
private val MainSettingsMainMenuLargeMinWidth = 520.dp

/**
 * Emits two cards straight into the caller's Column, so they are separated by the body's
 * spacedBy(mainPadding) rather than by any spacing of their own.
 */
@Composable
private fun MainSettingsMainTab(
    model: MainSettingsState.Model,
    onMainMenuClick: (MainMenuState.MenuLayoutMode) -> Unit,
) {
    MainSettingsMainMenuCard(
        selectedOption = model.mainMenu,
        onOptionClick = onMainMenuClick,
    )
    // The device card always comes after the layout picker and has no width breakpoint of its own.
    MainSettingsDeviceCard(model)
}

/**
 * Draws the menu-layout card. It measures its own width, which is the body width minus the 28.dp
 * of horizontal body padding, and switches to large sizes when that width reaches 520.dp.
 */
@Composable
private fun MainSettingsMainMenuCard(
    selectedOption: MainMenuState.MenuLayoutMode,
    onOptionClick: (MainMenuState.MenuLayoutMode) -> Unit,
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Worked case: a 540.dp window leaves 512.dp, which is compact, while a 548.dp window
        // leaves exactly 520.dp, which is large. Between roughly 548.dp and 600.dp, this card is
        // large while the body still uses compact padding.
        val isLarge = maxWidth >= MainSettingsMainMenuLargeMinWidth
        // In large mode every dimension below is doubled: corners 28 against 14, padding 28/24
        // against 14/12, spacing 18 against 9, and shadow 6/2 against 3/1.
        val cardShape = RoundedCornerShape(
            if (isLarge) 28.dp else 14.dp,
        )
        val cardHorizontalPadding = if (isLarge) 28.dp else 14.dp
        val cardVerticalPadding = if (isLarge) 24.dp else 12.dp
        val contentSpacing = if (isLarge) 18.dp else 9.dp
        val shadowRadius = if (isLarge) 6.dp else 3.dp
        val shadowOffsetY = if (isLarge) 2.dp else 1.dp

        // Order matters here. The shadow is drawn behind, the background fills the same rounded
        // shape, and the padding comes last, so the title and control sit inset within the painted
        // card.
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
            // In large mode the title switches to the 26-size typography instead of the 13-size
            // card label. It stays on one line, with an ellipsis if it is cut.
            Text(
                text = stringResource(Res.string.main_settings_main_menu_title),
                style = if (isLarge) AppTypography.settingsMainMenuTitle26 else AppTypography.settingsCardLabel13,
                color = AppTheme.colors.textMuted,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // The same large flag is passed down, so the segmented buttons scale in step with the
            // card around them.
            MainSettingsSegmentedControl(
                selectedOption = selectedOption,
                onOptionClick = onOptionClick,
                large = isLarge,
            )
        }
    }
}

// One equally weighted button per menu layout mode.
@Composable
private fun MainSettingsSegmentedControl(
    selectedOption: MainMenuState.MenuLayoutMode,
    onOptionClick: (MainMenuState.MenuLayoutMode) -> Unit,
    large: Boolean,
) {
    // The row's height is fixed at 80.dp or 40.dp, and each button fills that height, so all
    // segments stay the same size. With three modes on a 300.dp compact row, each gets (300 − 2 ×
    // 8) / 3 ≈ 94.67.dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (large) 80.dp else 40.dp),
        horizontalArrangement = Arrangement.spacedBy(if (large) 16.dp else 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The exhaustive mode mapping lists Grid, CompactGrid and List, so three buttons appear in
        // that order. remember keyed on the callback and the mode reuses each click lambda until
        // either of them changes.
        MainMenuState.MenuLayoutMode.entries.forEach { mode ->
            MainSettingsSegmentedButton(
                text = stringResource(mode.titleResource),
                selected = mode == selectedOption,
                onClick = remember(onOptionClick, mode) { { onOptionClick(mode) } },
                large = large,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Draws one segment as layered modifiers, with a shadow, border, background and click each chosen
 * by selection and size. A single shape is shared by every layer so that they line up at the
 * rounded corners.
 */
@Composable
private fun MainSettingsSegmentedButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    large: Boolean,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(if (large) 20.dp else 10.dp)
    Box(
        modifier = modifier
            .fillMaxHeight()
            .then(
                if (selected) {
                    // A selected segment gets a brand-coloured glow. The negative spread shrinks
                    // the shadow shape before the blur, and the downward offset pushes the glow
                    // below the button instead of around it.
                    Modifier
                        .dropShadow(
                            shape = shape,
                            shadow = Shadow(
                                radius = if (large) 16.dp else 8.dp,
                                color = AppTheme.colors.brand,
                                spread = if (large) (-6).dp else (-3).dp,
                                offset = DpOffset(
                                    x = 0.dp,
                                    y = if (large) 6.dp else 3.dp,
                                ),
                                alpha = 0.6f,
                            ),
                        )
                } else {
                    // An unselected segment gets only a faint neutral shadow at 7% alpha, about
                    // half the radius and offset of the selected glow in each size.
                    Modifier
                        .dropShadow(
                            shape = shape,
                            shadow = Shadow(
                                radius = if (large) 4.dp else 2.dp,
                                color = AppTheme.colors.shadow,
                                offset = DpOffset(
                                    x = 0.dp,
                                    y = if (large) 2.dp else 1.dp,
                                ),
                                alpha = 0.07f,
                            ),
                        )
                },
            )
            .border(
                width = if (large) 3.dp else 1.5.dp,
                color = if (selected) {
                    AppTheme.colors.brandDeep
                } else {
                    AppTheme.colors.settingsSegmentBorder
                },
                shape = shape,
            )
            .then(
                if (selected) {
                    // The background comes after the border in the chain. The border stroke is
                    // drawn over its own content, so the 3.dp or 1.5.dp outline stays visible
                    // above this fill.
                    Modifier.background(
                        color = AppTheme.colors.brand,
                        shape = shape,
                    )
                } else {
                    Modifier.background(
                        brush = AppDesignBrush.settingsSegmentInactive(),
                        shape = shape,
                    )
                },
            )
            .clickable(
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Text colour and one of four styles follow the selected and large flags, and the label is
        // ellipsized to a single line so the fixed segment height holds.
        Text(
            text = text,
            color = if (selected) AppTheme.colors.onBrand else AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = if (selected) {
                if (large) {
                    AppTypography.settingsSegmentButtonSelected26
                } else {
                    AppTypography.settingsSegmentButtonSelected12_5
                }
            } else {
                if (large) {
                    AppTypography.settingsSegmentButton26
                } else {
                    AppTypography.settingsSegmentButton12_5
                }
            },
        )
    }
}

// Accounting-object card tab and inventory tab of the main settings screen.
// Members used here that are declared elsewhere in this file:
//   @Composable private fun MainSettingsCheckboxRow(title: String, checked: Boolean, large: Boolean, onClick: () -> Unit)
//   @Composable private fun MainSettingsSwitchRow(title: String, checked: Boolean, large: Boolean, onClick: () -> Unit)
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
    // This breakpoint is measured on the card's width, not the screen's. A 620.dp screen makes the
    // body wide, but it leaves 592.dp here, so the rows stay compact.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        val isWide = maxWidth >= 600.dp
        val shape = RoundedCornerShape(if (isWide) 24.dp else 14.dp)
        val shadowRadius = if (isWide) 6.dp else 3.dp
        val shadowOffsetY = if (isWide) 2.dp else 1.dp

        // The shadow comes before clip, so it is drawn outside the rounded edge. The clip then
        // keeps the header band, the row backgrounds and the ripples inside the corners. Swapping
        // the two would cut the shadow off.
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
            // The header band fills the card's width, and its top corners are rounded only by the
            // card's clip above.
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

            // One checkbox row is drawn per field in declaration order. The exhaustive field
            // mappings below list nine fields, and each row's checked state comes from isChecked.
            MainSettingsState.AccountingObjectField.entries.forEachIndexed { index, field ->
                MainSettingsCheckboxRow(
                    title = stringResource(field.titleResource),
                    checked = model.isChecked(field),
                    large = isWide,
                    onClick = remember(onFieldClick, field) {
                        { onFieldClick(field) }
                    },
                )

                // Dividers go only between rows: nine rows give eight dividers, with none after
                // Barcode at lastIndex 8.
                if (index != MainSettingsState.AccountingObjectField.entries.lastIndex) {
                    MainSettingsDivider()
                }
            }
        }
    }
}

/**
 * Uses the same card structure as the accounting-object tab but has no header band, uses switch
 * rows, and rounds the large corners at 28.dp instead of 24.dp.
 */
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
            // Three options in declaration order (AutoSave, ConfirmStatusChanged, HideEmptyEntity)
            // give three switch rows and two dividers.
            MainSettingsState.InventoryOption.entries.forEachIndexed { index, option ->
                MainSettingsSwitchRow(
                    title = stringResource(option.titleResource),
                    checked = model.isChecked(option),
                    large = isWide,
                    onClick = remember(onOptionClick, option) {
                        { onOptionClick(option) }
                    },
                )

                if (index != MainSettingsState.InventoryOption.entries.lastIndex) {
                    MainSettingsDivider()
                }
            }
        }
    }
}

/**
 * Draws a fixed-size card that does not depend on width, with a muted label on the left and the
 * device text on the right.
 */
@Composable
private fun MainSettingsDeviceCard(model: MainSettingsState.Model) {
    val colors = AppTheme.colors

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
        // The 1 : 1.5 weights split what remains after 28.dp of padding and the 12.dp gap. A
        // 300.dp card leaves 260.dp, which gives 104.dp to the label and 156.dp to the value.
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
            Text(
                text = stringResource(Res.string.main_settings_device_title),
                modifier = Modifier.weight(1f),
                style = AppTypography.settingsCardLabel13,
                color = colors.textMuted,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // deviceLabel joins the model's device and OS strings. The value may take two lines
            // and is aligned to the end, so a long name wraps instead of being cut at once.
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

/**
 * Draws a tappable row with the checkbox on the left and the label taking the remaining width.
 * clickable comes before padding, so the ripple and the touch area cover the full 88.dp or 44.dp
 * row.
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
        // The checkbox has no click handling of its own; only the row reacts to taps, and the
        // checked look comes entirely from the model.
        MainSettingsCheckbox(checked = checked, large = large)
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

/**
 * Draws a purely visual square of 42.dp or 21.dp. When checked it has a brand fill and border with
 * a 30.dp or 13.dp check icon; when unchecked it shows a surface fill and a placeholder border.
 */
@Composable
private fun MainSettingsCheckbox(
    checked: Boolean,
    large: Boolean,
) {
    val size = if (large) 42.dp else 21.dp
    val shape = RoundedCornerShape(if (large) 12.dp else 6.dp)
    val checkSize = if (large) 30.dp else 13.dp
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

/**
 * Draws a row with the label first and the switch at its end, at 102.dp or 50.dp tall. As with the
 * checkbox row, the whole row is the tap target.
 */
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
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = if (large) AppTypography.settingsCheckboxLabel30 else AppTypography.settingsCheckboxLabel14_5,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The switch only draws state. Toggling happens when the row's click reaches the
        // component, which then sends a new model.
        MainSettingsSwitch(checked = checked, large = large)
    }
}

/**
 * These sizes depend on each other. The small track is 26 − 2 × 2 = 22.dp tall inside, which
 * equals the thumb; the large track is 52 − 2 × 4 = 44.dp. Change them together, or the thumb
 * overflows or floats.
 */
private val MainSettingsSwitchTrackWidthSmall = 44.dp
private val MainSettingsSwitchTrackHeightSmall = 26.dp
private val MainSettingsSwitchTrackWidthLarge = 88.dp
private val MainSettingsSwitchTrackHeightLarge = 52.dp
private val MainSettingsSwitchPadding = 2.dp
private val MainSettingsSwitchPaddingLarge = 4.dp
private val MainSettingsSwitchThumbSize = 22.dp
private val MainSettingsSwitchThumbSizeLarge = 44.dp

/**
 * Draws the switch without animation. Each new checked value simply places the thumb at the other
 * end; the thumb moves 44 − 4 − 22 = 18.dp when small and 88 − 8 − 44 = 36.dp when large.
 */
@Composable
private fun MainSettingsSwitch(
    checked: Boolean,
    large: Boolean
) {
    val trackWidth = if (large) MainSettingsSwitchTrackWidthLarge else MainSettingsSwitchTrackWidthSmall
    val trackHeight = if (large) MainSettingsSwitchTrackHeightLarge else MainSettingsSwitchTrackHeightSmall
    // The corner radii equal half the track height (13 for 26, 26 for 52), so the track ends are
    // fully round. The thumb radii of 11 and 22 make the thumb a circle.
    val trackShape = RoundedCornerShape(if (large) 26.dp else 13.dp)
    val trackPadding = if (large) MainSettingsSwitchPaddingLarge else MainSettingsSwitchPadding
    val thumbSize = if (large) MainSettingsSwitchThumbSizeLarge else MainSettingsSwitchThumbSize
    val thumbShape = RoundedCornerShape(if (large) 22.dp else 11.dp)
    val thumbShadowOffset = if (large) DpOffset(0.dp, 2.dp) else DpOffset(0.dp, 1.dp)
    val thumbShadowRadius = if (large) 6.dp else 3.dp

    // The padding comes after the background, so the green or grey colour fills the whole track
    // while the thumb is placed only within the inset area.
    Box(
        modifier = Modifier
            .width(trackWidth)
            .height(trackHeight)
            .background(
                color = if (checked) AppTheme.colors.successSystem else AppTheme.colors.segmentedControlTrack,
                shape = trackShape
            )
            .padding(trackPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // align on the thumb overrides the box's TopStart alignment, so the thumb is centred
        // vertically and pinned to the start or end edge.
        Box(
            modifier = Modifier
                .align(if (checked) Alignment.CenterEnd else Alignment.CenterStart)
                .size(thumbSize)
                .dropShadow(
                    shape = thumbShape,
                    shadow = Shadow(
                        radius = thumbShadowRadius,
                        color = AppTheme.colors.shadow,
                        offset = thumbShadowOffset,
                        alpha = 0.25f
                    )
                )
                .background(
                    color = AppTheme.colors.surface,
                    shape = thumbShape
                )
        )
    }
}

/**
 * A 1.dp full-width line used between setting rows and at the top edge of the footer.
 */
@Composable
private fun MainSettingsDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppTheme.colors.settingsRowDivider)
    )
}

/**
 * If both messages are present, errorMessage is shown in the danger colour. If only saveMessage is
 * present, it is shown in successDeep. If both are null, nothing is emitted, although the body
 * already skips the call in that case.
 */
@Composable
private fun MainSettingsSaveStatus(
    errorMessage: String?,
    saveMessage: String?
) {
    // The error message takes precedence over the save message.
    (errorMessage ?: saveMessage)?.let { text ->
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = if (errorMessage != null) AppTheme.colors.danger else AppTheme.colors.successDeep,
            style = AppTypography.normal13,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Hosts the confirmation content in a platform dialog. Turning off the default width lets the
 * content fill the window and paint its own scrim.
 */
@Composable
private fun MainSettingsExitConfirmDialog(
    onSaveAndCloseClick: () -> Unit,
    onDiscardClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // A system dismissal, such as back, is routed to the same callback as the Cancel button, so it
    // leaves the dialog the way Cancel does.
    Dialog(
        onDismissRequest = onCancelClick,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        MainSettingsExitConfirmContent(
            onSaveAndClose = onSaveAndCloseClick,
            onExitWithoutSaving = onDiscardClick,
            onCancel = onCancelClick
        )
    }
}

// Content of the exit confirmation dialog: a scrim-backed box with a card containing the
// title, the description and the three action buttons.
@Composable
private fun MainSettingsExitConfirmContent(
    onSaveAndClose: () -> Unit,
    onExitWithoutSaving: () -> Unit,
    onCancel: () -> Unit
) {
    // The full-window box paints the scrim and keeps the card at least 24.dp from every window
    // edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.scrim)
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        val shape = RoundedCornerShape(18.dp)
        // fillMaxWidth and then widthIn cap the card's width. A 400.dp window leaves 352.dp, which
        // is capped to 320.dp; a 300.dp window gives a 252.dp card.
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
            // The bottom paddings on the title and description (6.dp and 18.dp) are the only
            // vertical spacing above the button stack.
            Text(
                stringResource(Res.string.main_settings_exit_confirm_title),
                modifier = Modifier.padding(bottom = 6.dp),
                style = AppTypography.settingsExitDialogTitle16,
                color = AppTheme.colors.textPrimary
            )
            Text(
                stringResource(Res.string.main_settings_exit_confirm_description),
                modifier = Modifier.padding(bottom = 18.dp),
                style = AppTypography.settingsExitDialogText13_5,
                color = AppTheme.colors.textMuted
            )

            // The arguments are positional: text, primary, danger, onClick. That gives
            // save-and-close as primary, exit-without-saving as danger and cancel as neutral, in
            // this order from top to bottom.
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

/**
 * Draws a full-width 46.dp button. primary is tested before danger in every when, so a call with
 * both flags true would render as primary.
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

    // A primary button gets a 0.dp border in a transparent colour, so it shows no outline. Danger
    // and neutral buttons get a 1.dp outline in their own colour.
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

/**
 * Draws the fixed bottom bar with a divider and two equal buttons over a 94% opaque canvas. The
 * vertical padding is asymmetric: large gives 26 on top and 16 below, compact gives 12 on top and
 * 26 below.
 */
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
            // Close is always enabled, even while saving, and calls the same back handler as the
            // top arrow.
            MainSettingsFooterButton(
                text = stringResource(Res.string.main_settings_close),
                primary = false,
                large = large,
                enabled = true,
                onClick = onCloseClick,
                modifier = Modifier.weight(1f)
            )
            // While isSaving is true the label switches to the saving text, and saveEnabled is
            // false, so repeated taps during a save are ignored.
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

/**
 * The parameter order differs from how the footer lists its arguments, but those calls name every
 * argument. A disabled primary button gets a placeholder fill and no shadow. For a secondary
 * button, enabled changes only whether it responds to taps.
 */
@Composable
private fun MainSettingsFooterButton(
    text: String,
    large: Boolean,
    enabled: Boolean,
    primary: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(if (large) 24.dp else 14.dp)
    val primaryContent = AppTheme.colors.onBrand
    val secondaryContent = AppTheme.colors.textPrimary
    // At 98.dp or 50.dp, the height fixes the footer's size, and with it how much height the
    // scrolling region above it keeps.
    val height = if (large) 98.dp else 50.dp
    Box(
        modifier = modifier
            .height(height)
            .then(
                // A disabled primary button is drawn without a shadow.
                if (!primary || enabled) {
                    // A primary button gets a brand glow at 45% alpha, with a spread of −6.dp that
                    // keeps it under the button. A secondary button gets a neutral 8% shadow with
                    // no spread.
                    Modifier.dropShadow(
                        shape = shape,
                        shadow = Shadow(
                            radius = if (large) 12.dp else 4.dp,
                            color = if (primary) AppTheme.colors.brand else AppTheme.colors.shadow,
                            spread = if (primary) (-6).dp else 0.dp,
                            offset = DpOffset(0.dp, if (large) 4.dp else 2.dp),
                            alpha = if (primary) 0.45f else 0.08f
                        )
                    )
                } else {
                    Modifier
                }
            )
            .border(
                width = if (large) 2.dp else 1.dp,
                color = if (primary) {
                    Color.Transparent
                } else {
                    AppTheme.colors.border
                },
                shape = shape
            )
            .then(
                if (primary && enabled) {
                    // The fill is chosen in three cases: an enabled primary button gets the
                    // primary brush, a disabled primary button gets the flat placeholder colour,
                    // and a secondary button always gets the secondary brush.
                    Modifier.background(brush = AppDesignBrush.primaryButton(), shape = shape)
                } else if (primary) {
                    Modifier.background(color = AppTheme.colors.placeholder, shape = shape)
                } else {
                    Modifier.background(brush = AppDesignBrush.secondaryButton(), shape = shape)
                }
            )
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (primary) primaryContent else secondaryContent,
            style = when {
                // The branch order matters. primary && large must be tested before large alone, or
                // a large Save button would get the unselected style.
                primary && large -> AppTypography.settingsFooterButton30Selected
                large -> AppTypography.settingsFooterButton30
                primary -> AppTypography.settingsFooterButton16Selected
                else -> AppTypography.settingsFooterButton16
            },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * The when is exhaustive with no else branch, so adding a Tab entry will not compile until it is
 * given a title here. That same entry also makes the tab strip wider.
 */
private val MainSettingsState.Tab.titleResource: StringResource
    get() = when (this) {
        MainSettingsState.Tab.Main -> Res.string.main_settings_tab_main
        MainSettingsState.Tab.AccountingObjectCard -> Res.string.main_settings_tab_accounting_object_card
        MainSettingsState.Tab.Inventory -> Res.string.main_settings_tab_inventory
    }

/**
 * This maps each menu layout mode to its segment label. It is exhaustive, so a new mode needs a
 * label here before the segmented control can show a fourth button.
 */
private val MainMenuState.MenuLayoutMode.titleResource: StringResource
    get() = when (this) {
        MainMenuState.MenuLayoutMode.Grid -> Res.string.main_settings_main_menu_grid
        MainMenuState.MenuLayoutMode.CompactGrid -> Res.string.main_settings_main_menu_compact
        MainMenuState.MenuLayoutMode.List -> Res.string.main_settings_main_menu_list
    }

/**
 * Each accounting-object field gets its row title here. A new field needs an entry both here and
 * in isChecked, or the build fails.
 */
private val MainSettingsState.AccountingObjectField.titleResource: StringResource
    get() = when (this) {
        MainSettingsState.AccountingObjectField.InventoryNumber -> Res.string.main_settings_inventory_number
        MainSettingsState.AccountingObjectField.SerialNumber -> Res.string.main_settings_serial_number
        MainSettingsState.AccountingObjectField.Location -> Res.string.main_settings_location
        MainSettingsState.AccountingObjectField.Mol -> Res.string.main_settings_mol
        MainSettingsState.AccountingObjectField.Exploiting -> Res.string.main_settings_exploiting
        MainSettingsState.AccountingObjectField.BalanceUnit -> Res.string.main_settings_balance_unit
        MainSettingsState.AccountingObjectField.Plant -> Res.string.main_settings_plant
        MainSettingsState.AccountingObjectField.StructuralUnit -> Res.string.main_settings_structural_unit
        MainSettingsState.AccountingObjectField.Barcode -> Res.string.main_settings_barcode
    }

/**
 * Each inventory option gets its switch label here. It is exhaustive like the other mappings, so a
 * new option cannot be left unlabeled.
 */
private val MainSettingsState.InventoryOption.titleResource: StringResource
    get() = when (this) {
        MainSettingsState.InventoryOption.AutoSave -> Res.string.main_settings_autosave_inventory
        MainSettingsState.InventoryOption.ConfirmStatusChanged -> Res.string.main_settings_confirm_status_changed
        MainSettingsState.InventoryOption.HideEmptyEntity -> Res.string.main_settings_hide_empty_entity
    }

/**
 * Maps each field to its boolean on the settings model. The row list iterates the enum and asks
 * this function, so the order of the booleans on the model does not matter.
 */
private fun MainSettingsState.AccountingObjectSettingsModel.isChecked(
    field: MainSettingsState.AccountingObjectField
): Boolean = when (field) {
    MainSettingsState.AccountingObjectField.InventoryNumber -> isInventoryNumber
    MainSettingsState.AccountingObjectField.SerialNumber -> isSerialNumber
    MainSettingsState.AccountingObjectField.Location -> isLocation
    MainSettingsState.AccountingObjectField.Mol -> isMol
    MainSettingsState.AccountingObjectField.Exploiting -> isExploiting
    MainSettingsState.AccountingObjectField.BalanceUnit -> isBalanceUnit
    MainSettingsState.AccountingObjectField.Plant -> isPlant
    MainSettingsState.AccountingObjectField.StructuralUnit -> isStructuralUnit
    MainSettingsState.AccountingObjectField.Barcode -> isBarcode
}

/**
 * Maps each inventory option to its flag in the same way, and the switch rows read their checked
 * state from this function.
 */
private fun MainSettingsState.InventorySettingsModel.isChecked(
    option: MainSettingsState.InventoryOption
): Boolean = when (option) {
    MainSettingsState.InventoryOption.AutoSave -> isAutoSave
    MainSettingsState.InventoryOption.ConfirmStatusChanged -> isConfirmStatusChanged
    MainSettingsState.InventoryOption.HideEmptyEntity -> isHideEmptyEntity
}

/**
 * Both parts are tested with isNotBlank, so a string of only spaces counts as missing. For
 * example, device "A1" with version "12" gives "A1 · 12", "A1" with a blank version gives "A1",
 * and two blank values give an em dash.
 */
private fun MainSettingsState.Model.deviceLabel(): String = when {
    device.isNotBlank() && operationSystemVersion.isNotBlank() ->
        "$device \u00b7 $operationSystemVersion"
    device.isNotBlank() -> device
    operationSystemVersion.isNotBlank() -> operationSystemVersion
    else -> "\u2014"
}
