package com.example.rensarel.feature.accountingObjects.list

import com.example.rensarel.ui.model.AccountingObjectUiModel

/**
 * Returns null for every index but still throws when index is outside items.
 */
internal class AccountingObjectsPickerListContentType(
    private val items: List<AccountingObjectUiModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Only touches the item; every item shares the same (null) content type.
        items[index]
        return null
    }
}
