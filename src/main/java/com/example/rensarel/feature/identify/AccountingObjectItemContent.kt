/*
 * Draws one lazy-list row of accounting objects: the row index selects a model from items, which
 * AccountingObjectItem renders with the shared settings and with callbacks bound to that model.
 */
package com.example.rensarel.feature.identify

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.example.rensarel.feature.accountingObjects.AccountingObjectItem
import com.example.rensarel.ui.model.AccountingObjectSettingsUiModel
import com.example.rensarel.ui.model.AccountingObjectUiModel

/**
 * Implements the composable (LazyItemScope, Int) function type, so an instance can serve directly
 * as per-index item content.
 */
private class AccountingObjectItemContent(
    private val items: List<AccountingObjectUiModel>,
    private val onAccountingObjectClick: Function1<AccountingObjectUiModel, Unit>,
    private val accountingObjectSettings: AccountingObjectSettingsUiModel,
    private val onRemoveAccountingObjectClick: Function1<String, Unit>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // index is the row index and must be within items, since List.get throws otherwise.
        val item = items[index]

        // Click reports the whole model, while remove reports only its id.
        AccountingObjectItem(
            item = item,
            onClick = { onAccountingObjectClick(item) },
            accountingObjectSettings = accountingObjectSettings,
            onRemoveClick = { onRemoveAccountingObjectClick(item.id) },
        )
    }
}
