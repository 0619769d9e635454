/*
 * Draws one catalog list row by index, choosing the employee row or the plain catalog row. Either
 * row is shown as selected when its item id equals the sheet's selected id.
 */
package com.example.rensarel.feature.actions.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.example.rensarel.ui.model.ActionCatalogItemUiModel

internal class CatalogItemContent(
    private val items: List<ActionCatalogItemUiModel>,
    private val isEmployeePicker: Boolean,
    private val sheet: CatalogSheetState,
    private val onItemClick: (ActionCatalogItemUiModel) -> Unit,
) {
    @Composable
    fun Content(index: Int) {
        // An index outside the items list throws, so callers must pass indices below its size.
        val item = items[index]
        if (isEmployeePicker) {
            val isSelected = item.id == sheet.selectedItemId
            // The remembered lambda is reused across recompositions until the callback or the item
            // changes.
            val onClick = remember(onItemClick, item) {
                { onItemClick(item) }
            }
            EmployeeCatalogSheetListItem(item, isSelected, onClick)
        } else {
            val isSelected = item.id == sheet.selectedItemId
            val onClick = remember(onItemClick, item) {
                // Same caching as the employee branch, but the click is a wrapper object rather
                // than a lambda.
                CatalogItemClickAction(onItemClick, item)
            }
            CatalogSheetListItem(item, isSelected, onClick)
        }
    }
}
