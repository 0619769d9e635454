/*
 * Adapts the domain-side menu component to the UI-side ActionsMenuState and then shows the screen.
 * Domain types become menu items through toUiModel and toUiItem, and clicks map back to domain
 * types by enum name. The adapter is remembered per component instance, so passing a different
 * component builds a new mapped Value.
 */
@file:JvmName("ActionsMenuScreenAdapterKt")

package com.example.rensarel.feature.actions.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.presentation.toUiModel
import com.example.rensarel.ui.model.ActionTypeUi

@Composable
fun ActionsMenuScreen(component: ActionsMenuComponentState) {
    val state = remember(component) {
        object : ActionsMenuState {
            override val model: Value<ActionsMenuState.Model> =
                component.model.map { source ->
                    ActionsMenuState.Model(
                        title = source.title,
                        items = source.items.map { it.toUiModel().toUiItem() },
                    )
                }

            override fun onBackClick() {
                component.onBackClick()
            }

            override fun onActionTypeClick(actionType: ActionTypeUi) {
                // valueOf throws IllegalArgumentException if ActionType has no constant with the
                // same name as the UI value.
                component.onActionTypeClick(ActionType.valueOf(actionType.name))
            }
        }
    }

    ActionsMenuScreen(state = state)
}
