/*
 * Turns a per-model key selector into an index-based lookup over a captured item list.
 */
package com.example.rensarel.feature.inventory.list

import com.example.rensarel.ui.model.InventoryUiModel

private class ItemKeyAt(
    private val key: (InventoryUiModel) -> Any,
    private val items: List<InventoryUiModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
