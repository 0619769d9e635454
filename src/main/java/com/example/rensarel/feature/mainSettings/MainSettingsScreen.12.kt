package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.main_settings_autosave_inventory
import com.example.rensarel.design.resources.main_settings_balance_unit
import com.example.rensarel.design.resources.main_settings_barcode
import com.example.rensarel.design.resources.main_settings_confirm_status_changed
import com.example.rensarel.design.resources.main_settings_exploiting
import com.example.rensarel.design.resources.main_settings_hide_empty_entity
import com.example.rensarel.design.resources.main_settings_inventory_number
import com.example.rensarel.design.resources.main_settings_location
import com.example.rensarel.design.resources.main_settings_main_menu_compact
import com.example.rensarel.design.resources.main_settings_main_menu_grid
import com.example.rensarel.design.resources.main_settings_main_menu_list
import com.example.rensarel.design.resources.main_settings_mol
import com.example.rensarel.design.resources.main_settings_plant
import com.example.rensarel.design.resources.main_settings_serial_number
import com.example.rensarel.design.resources.main_settings_structural_unit
import com.example.rensarel.design.resources.main_settings_tab_accounting_object_card
import com.example.rensarel.design.resources.main_settings_tab_inventory
import com.example.rensarel.design.resources.main_settings_tab_main
import com.example.rensarel.feature.mainMenu.MainMenuState
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.StringResource

/**
 * One footer button in two sizes, 98 dp tall with 24 dp corners when large, or 50 dp with 14 dp
 * corners. `primary` picks brand styling and `enabled` gates both clicks and the primary look.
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
    val height = if (large) 98.dp else 50.dp
    Box(
        modifier = modifier
            .height(height)
            .then(
                // A disabled primary button is drawn without a shadow.
                if (!primary || enabled) {
                    // Primary buttons cast a brand-coloured glow at 0.45 alpha. The -6 dp spread
                    // pulls it inside the outline so it shows mainly below. Secondary buttons get
                    // a faint 0.08 shadow with no spread.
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
                    // Primary buttons get no visible outline, only the fill.
                    Color.Transparent
                } else {
                    AppTheme.colors.border
                },
                shape = shape
            )
            .then(
                if (primary && enabled) {
                    // Only an enabled primary button gets the gradient.
                    Modifier.background(brush = AppDesignBrush.primaryButton(), shape = shape)
                } else if (primary) {
                    // A disabled primary button falls back to a flat placeholder fill, matching
                    // its missing shadow.
                    Modifier.background(color = AppTheme.colors.placeholder, shape = shape)
                } else {
                    // Secondary buttons keep the same fill and shadow when disabled. Only the
                    // click handling changes for them.
                    Modifier.background(brush = AppDesignBrush.secondaryButton(), shape = shape)
                }
            )
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Text stays on one line and is cut with an ellipsis, so a long label never grows the
        // fixed height.
        Text(
            text = text,
            color = if (primary) primaryContent else secondaryContent,
            style = when {
                // Branch order matters because primary && large must be tested before the plain
                // large case. Large buttons use the 30 style, small ones the 16 style, and primary
                // takes the Selected variant.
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
 * These `when` expressions have no else branch. A new tab, mode, field or option will not compile
 * until it is given a title here.
 */
private val MainSettingsState.Tab.titleResource: StringResource
    get() = when (this) {
        MainSettingsState.Tab.Main -> Res.string.main_settings_tab_main
        MainSettingsState.Tab.AccountingObjectCard -> Res.string.main_settings_tab_accounting_object_card
        MainSettingsState.Tab.Inventory -> Res.string.main_settings_tab_inventory
    }

private val MainMenuState.MenuLayoutMode.titleResource: StringResource
    get() = when (this) {
        MainMenuState.MenuLayoutMode.Grid -> Res.string.main_settings_main_menu_grid
        MainMenuState.MenuLayoutMode.CompactGrid -> Res.string.main_settings_main_menu_compact
        MainMenuState.MenuLayoutMode.List -> Res.string.main_settings_main_menu_list
    }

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

private val MainSettingsState.InventoryOption.titleResource: StringResource
    get() = when (this) {
        MainSettingsState.InventoryOption.AutoSave -> Res.string.main_settings_autosave_inventory
        MainSettingsState.InventoryOption.ConfirmStatusChanged -> Res.string.main_settings_confirm_status_changed
        MainSettingsState.InventoryOption.HideEmptyEntity -> Res.string.main_settings_hide_empty_entity
    }

/**
 * This maps each field to its own flag on the model. A new field needs a branch here too, or the
 * build fails.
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

private fun MainSettingsState.InventorySettingsModel.isChecked(
    option: MainSettingsState.InventoryOption
): Boolean = when (option) {
    MainSettingsState.InventoryOption.AutoSave -> isAutoSave
    MainSettingsState.InventoryOption.ConfirmStatusChanged -> isConfirmStatusChanged
    MainSettingsState.InventoryOption.HideEmptyEntity -> isHideEmptyEntity
}

/**
 * Blank parts are skipped rather than leaving a stray separator. Device "X1" and version "13" give
 * "X1 · 13". Only one non-blank gives that value alone. Both blank give an em dash so the row is
 * never empty.
 */
private fun MainSettingsState.Model.deviceLabel(): String = when {
    device.isNotBlank() && operationSystemVersion.isNotBlank() ->
        "$device \u00b7 $operationSystemVersion"
    device.isNotBlank() -> device
    operationSystemVersion.isNotBlank() -> operationSystemVersion
    else -> "\u2014"
}
