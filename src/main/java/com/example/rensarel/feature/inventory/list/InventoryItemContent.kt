/*
 * Draws the inventory card at a given index of a captured list, with a click callback bound to
 * that item.
 */
package com.example.rensarel.feature.inventory.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.rensarel.ui.model.InventoryUiModel

private class InventoryItemContent(
    private val items: List<InventoryUiModel>,
    private val onInventoryClick: (InventoryUiModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val item = items[i]
        // Keyed on the callback and the item, so recompositions with the same pair reuse one
        // lambda instead of building a new handler.
        val onClick = remember(onInventoryClick, item) {
            { onInventoryClick(item) }
        }
        InventoryCard(model = item, onClick = onClick)
    }
}
