/*
 * Draws one tree row by index, marking it selected when its item id equals the sheet's selected
 * id. It passes the row two separate callbacks, one to toggle the row and one to click it.
 */
package com.example.rensarel.feature.actions.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.example.rensarel.ui.model.ActionCatalogItemUiModel

internal class CatalogTreeItemContent(
    private val items: List<CatalogTreeRow>,
    private val sheet: CatalogSheetState,
    private val onTreeItemToggleClick: (CatalogTreeRow) -> Unit,
    private val onItemClick: (ActionCatalogItemUiModel) -> Unit,
) {
    @Composable
    fun Content(index: Int) {
        val row = items[index]
        val isSelected = row.item.id == sheet.selectedItemId
        // The toggle callback gets the whole row, while the click callback gets only its item.
        // Both are remembered until their callback or row changes.
        val onToggle = remember(onTreeItemToggleClick, row) {
            { onTreeItemToggleClick(row) }
        }
        val onClick = remember(onItemClick, row) {
            { onItemClick(row.item) }
        }
        CatalogTreeSheetListItem(row, isSelected, onToggle, onClick)
    }
}
