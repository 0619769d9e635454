/*
 * Defines the contract between the list component and its UI: a read-only Model observed through a
 * Value, user actions as methods, and Output events for navigation.
 */
package com.example.rensarel.feature.inventory.list

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.inventory.domain.Inventory

interface InventoryListComponentState {

    val model: Value<Model>

    sealed interface Output {
        class InventorySelected(val inventoryId: String) : Output
        data object Back : Output
    }

    /**
     * The defaults describe the state before any load: no items, page 0, an unknown total, and
     * hasNextPage true.
     */
    data class Model(
        val items: List<Inventory> = emptyList(),
        val page: Int = 0,
        val total: Int? = null,
        val isLoading: Boolean = false,
        val isLoadingNextPage: Boolean = false,
        val isRefreshing: Boolean = false,
        val hasNextPage: Boolean = true,
        val errorMessage: String? = null
    )

    fun onLoadNextPage()

    fun onRefresh()

    fun onRetryClick()

    fun onBackClick()

    fun onInventoryClick(inventory: Inventory)

    fun onInventoryChanged(inventoryId: String)
}
