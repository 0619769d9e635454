/*
 * Turns an (index, item) key lambda into an index-only one by looking up the item in the captured
 * list.
 */
package com.example.rensarel.feature.accountingObjects.list

import com.example.rensarel.ui.model.AccountingObjectUiModel

internal class AccountingObjectsPickerListKey(
    private val key: (index: Int, item: AccountingObjectUiModel) -> Any,
    private val items: List<AccountingObjectUiModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
