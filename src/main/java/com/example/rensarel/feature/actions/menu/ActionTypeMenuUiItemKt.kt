/*
 * Turns each ActionTypeUi value into a menu item with its own drawable icon and accent background
 * color. Both when expressions cover all three values without an else branch, so adding a value to
 * ActionTypeUi stops compilation until it gets an icon and a color here.
 */
@file:JvmName("ActionTypeMenuUiItemKt")

package com.example.rensarel.feature.actions.menu

import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.ic_commisioning
import com.example.rensarel.design.resources.ic_menu_move
import com.example.rensarel.design.resources.ic_return
import com.example.rensarel.ui.model.ActionTypeUi
import com.example.rensarel.ui.theme.AppAccentColor

fun ActionTypeUi.toUiItem(): ActionTypeMenuUiItem {
    val icon = when (this) {
        ActionTypeUi.GIVE -> Res.drawable.ic_commisioning
        ActionTypeUi.RETURN -> Res.drawable.ic_return
        ActionTypeUi.RELOCATION -> Res.drawable.ic_menu_move
    }
    val backgroundColor = when (this) {
        ActionTypeUi.GIVE -> AppAccentColor.Emerald1F9D55
        ActionTypeUi.RETURN -> AppAccentColor.OrangeE8850C
        ActionTypeUi.RELOCATION -> AppAccentColor.Indigo6366F1
    }
    // The item keeps the receiver as its type so that a click on it can report which action type
    // was chosen.
    return ActionTypeMenuUiItem(
        type = this,
        icon = icon,
        backgroundColor = backgroundColor,
    )
}
