/*
 * Draws one picker row: it reads the item at index and gives AccountingObjectPickerItem the item,
 * the model's settings, whether the item's id is in selectedIds, and a click that passes the item
 * to onItemClick.
 */
package com.example.rensarel.feature.accountingObjects.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.example.rensarel.ui.model.AccountingObjectUiModel

@Composable
internal fun LazyItemScope.AccountingObjectsPickerListItemContent(
    index: Int,
    items: List<AccountingObjectUiModel>,
    model: AccountingObjectsState.Model,
    onItemClick: (AccountingObjectUiModel) -> Unit,
) {
    val item = items[index]
    AccountingObjectPickerItem(
        accountingObject = item,
        settings = model.accountingObjectSettings,
        isSelected = model.selectedIds.contains(item.id),
        onClick = {
            onItemClick(item)
        },
    )
}
