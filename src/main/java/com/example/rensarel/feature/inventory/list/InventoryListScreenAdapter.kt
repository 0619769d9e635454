/*
 * Adapts the domain component to the UI-level screen by wrapping it in an InventoryListState that
 * maps every Model to UI models and forwards each action unchanged.
 */
package com.example.rensarel.feature.inventory.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.arkivanov.decompose.value.operator.map
import com.example.rensarel.presentation.toUiModel
import com.example.rensarel.ui.model.InventoryUiModel

@Composable
internal fun InventoryListScreen(component: InventoryListComponentState) {
    // Keyed on the component, so the wrapper and its mapped Value are rebuilt only when the
    // component instance changes.
    val screenState = remember(component) {
        object : InventoryListState {

            override val model = component.model.map { inputModel ->
                InventoryListState.Model(
                    items = inputModel.items.map { it.toUiModel() },
                    page = inputModel.page,
                    total = inputModel.total,
                    isLoading = inputModel.isLoading,
                    isLoadingNextPage = inputModel.isLoadingNextPage,
                    isRefreshing = inputModel.isRefreshing,
                    hasNextPage = inputModel.hasNextPage,
                    errorMessage = inputModel.errorMessage
                )
            }

            override fun onBackClick() {
                component.onBackClick()
            }

            override fun onRetryClick() {
                component.onRetryClick()
            }

            override fun onRefresh() {
                component.onRefresh()
            }

            override fun onLoadNextPage() {
                component.onLoadNextPage()
            }

            /**
             * The UI passes a UI model, so the domain Inventory is looked up by id in the current
             * model; an id that is no longer listed is ignored.
             */
            override fun onInventoryClick(inventory: InventoryUiModel) {
                component.model.value.items
                    .firstOrNull { item -> item.id == inventory.id }
                    ?.let(component::onInventoryClick)
            }
        }
    }
    // Resolves to the overload that takes InventoryListState, not to this function again.
    InventoryListScreen(screenState)
}
