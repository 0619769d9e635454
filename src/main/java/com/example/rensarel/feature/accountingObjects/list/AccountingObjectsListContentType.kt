package com.example.rensarel.feature.accountingObjects.list

import com.example.rensarel.ui.model.AccountingObjectUiModel

/**
 * Always returns null, but still throws for an index outside items.
 */
internal class AccountingObjectsListContentType(
    private val items: List<AccountingObjectUiModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Only touches the item; every item shares the same (null) content type.
        items[index]
        return null
    }
}
