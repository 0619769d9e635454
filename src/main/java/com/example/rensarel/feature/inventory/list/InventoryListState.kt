/*
 * The contract between the inventory list screen and its state holder: an observable Model
 * snapshot plus user-event callbacks.
 */
package com.example.rensarel.feature.inventory.list

import com.arkivanov.decompose.value.Value
import com.example.rensarel.ui.model.InventoryUiModel

interface InventoryListState {
    val model: Value<Model>

    fun onBackClick()
    fun onRefresh()
    fun onLoadNextPage()
    fun onRetryClick()
    fun onInventoryClick(inventory: InventoryUiModel)

    /**
     * The defaults describe the starting screen: no items, page 0, unknown total, nothing loading,
     * and hasNextPage true before any page is fetched.
     */
    data class Model(
        val items: List<InventoryUiModel> = emptyList(),
        val page: Int = 0,
        val total: Int? = null,
        val isLoading: Boolean = false,
        val isLoadingNextPage: Boolean = false,
        val isRefreshing: Boolean = false,
        val hasNextPage: Boolean = true,
        val errorMessage: String? = null,
    )
}
