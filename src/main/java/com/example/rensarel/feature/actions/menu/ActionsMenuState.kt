/*
 * Describes what the menu screen draws and reports back: a title with ready-made menu items, plus
 * the back and action-type click callbacks.
 */
package com.example.rensarel.feature.actions.menu

import com.arkivanov.decompose.value.Value
import com.example.rensarel.ui.model.ActionTypeUi

interface ActionsMenuState {

    data class Model(
        val title: String,
        val items: List<ActionTypeMenuUiItem> = emptyList(),
    )

    val model: Value<Model>

    fun onBackClick()
    fun onActionTypeClick(actionType: ActionTypeUi)
}
