/*
 * Turns a per-model content-type selector into an index-based lookup over a captured item list.
 */
package com.example.rensarel.feature.inventory.list

import com.example.rensarel.ui.model.InventoryUiModel

private class ItemContentTypeAt(
    private val contentType: (InventoryUiModel) -> Any?,
    private val items: List<InventoryUiModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
