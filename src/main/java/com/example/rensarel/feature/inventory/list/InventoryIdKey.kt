/*
 * Stateless selector that returns an inventory model's id, for use as a list item key.
 */
package com.example.rensarel.feature.inventory.list

import com.example.rensarel.ui.model.InventoryUiModel

private object InventoryIdKey : (InventoryUiModel) -> String {
    override fun invoke(model: InventoryUiModel): String = model.id
}
