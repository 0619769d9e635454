/*
 * Function object that passes each clicked inventory model to the state's onInventoryClick
 * handler.
 */
package com.example.rensarel.feature.inventory.list

import com.example.rensarel.ui.model.InventoryUiModel

private class InventoryClickAction(private val state: InventoryListState) : (InventoryUiModel) -> Unit {
    override fun invoke(inventory: InventoryUiModel) = state.onInventoryClick(inventory)
}
