/*
 * Draws one list row: it reads the item at index and gives AccountingObjectItem the item, the
 * model's settings and selection-mode flag, whether the item's id is in selectedIds, and a click
 * that passes the item to onItemClick.
 */
package com.example.rensarel.feature.accountingObjects.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.example.rensarel.feature.accountingObjects.AccountingObjectItem
import com.example.rensarel.ui.model.AccountingObjectUiModel

@Composable
internal fun LazyItemScope.AccountingObjectsListItemContent(
    index: Int,
    items: List<AccountingObjectUiModel>,
    model: AccountingObjectsState.Model,
    onItemClick: (AccountingObjectUiModel) -> Unit,
) {
    // An index outside items throws here.
    val item = items[index]
    AccountingObjectItem(
        item = item,
        onClick = {
            onItemClick(item)
        },
        accountingObjectSettings = model.accountingObjectSettings,
        isSelectionMode = model.isSelectionMode,
        isSelected = model.selectedIds.contains(item.id),
    )
}
