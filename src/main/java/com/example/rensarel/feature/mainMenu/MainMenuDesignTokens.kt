/*
 * Supplies the main menu's visual constants: the display order of the menu item ids and a
 * two-color gradient pair for each item. The order list is plain data. The color lookup is marked
 * @Composable and reads AppTheme.colors for most entries, so it must be called from composition.
 */
package com.example.rensarel.feature.mainMenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.example.rensarel.ui.model.MainMenuItemIdUi
import com.example.rensarel.ui.theme.AppAccentColor
import com.example.rensarel.ui.theme.AppTheme

internal object MainMenuDesignTokens {
    /**
     * Holds eight ids. Actions has a gradient below but is not in this list, so this order never
     * places it.
     */
    val itemOrder: List<MainMenuItemIdUi> = listOf(
        MainMenuItemIdUi.GiveAction,
        MainMenuItemIdUi.ReturnAction,
        MainMenuItemIdUi.MoveAction,
        MainMenuItemIdUi.Inventory,
        MainMenuItemIdUi.ConfirmationRequired,
        MainMenuItemIdUi.Identify,
        MainMenuItemIdUi.EmployeeAccountingObjects,
        MainMenuItemIdUi.AccountingObjects
    )

    @Composable
    fun gradientColors(itemId: MainMenuItemIdUi): List<Color> {
        // The when expression covers every id, so adding an enum entry without a case here stops
        // compilation. Each branch returns a start color followed by an end color.
        return when (itemId) {
            MainMenuItemIdUi.AccountingObjects -> listOf(
                AppTheme.colors.tealStart,
                AppTheme.colors.teal
            )
            MainMenuItemIdUi.Actions -> listOf(
                AppTheme.colors.indigoStart,
                AppTheme.colors.indigoDeep
            )

            MainMenuItemIdUi.GiveAction -> listOf(
                AppTheme.colors.successStart,
                AppTheme.colors.successDeep
            )

            MainMenuItemIdUi.ReturnAction -> listOf(
                AppTheme.colors.warningStart,
                AppTheme.colors.warningDeep
            )

            MainMenuItemIdUi.MoveAction -> listOf(
                AppTheme.colors.indigoStart,
                AppTheme.colors.indigoDeep
            )

            // Inventory and ConfirmationRequired take fixed AppAccentColor values instead of
            // AppTheme.colors, unlike the other branches.
            MainMenuItemIdUi.Inventory -> listOf(
                AppAccentColor.PinkFF5C9A,
                AppAccentColor.PinkD81B60
            )

            MainMenuItemIdUi.ConfirmationRequired -> listOf(
                AppAccentColor.RedFF5470,
                AppAccentColor.RedC30F3C
            )

            MainMenuItemIdUi.Identify -> listOf(
                AppTheme.colors.purpleStart,
                AppTheme.colors.purpleDeep
            )

            MainMenuItemIdUi.EmployeeAccountingObjects -> listOf(
                AppTheme.colors.brandStart,
                AppTheme.colors.brandDeep
            )
        }
    }
}
