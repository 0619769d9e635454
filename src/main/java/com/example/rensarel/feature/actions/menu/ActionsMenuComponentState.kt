/*
 * Defines the contract between the menu logic and its screen: an observable model holding a title
 * and domain action types, two input callbacks, and the outputs sent upward.
 */
package com.example.rensarel.feature.actions.menu

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.actions.domain.ActionType

interface ActionsMenuComponentState {

    class Model(
        val title: String,
        val items: List<ActionType> = emptyList(),
    )

    sealed interface Output {
        class ActionTypeSelected(val actionType: ActionType) : Output
        data object Back : Output
    }

    val model: Value<Model>

    fun onBackClick()
    fun onActionTypeClick(actionType: ActionType)
}
