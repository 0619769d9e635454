/*
 * Adapts a key function of index and image into the index-only key lambda a lazy list takes,
 * looking the image up in items.
 */
package com.example.rensarel.feature.accountingObjects.detail

import com.example.rensarel.ui.model.AccountingObjectImageUiModel

internal class PhotoItemKey(
    private val key: (Int, AccountingObjectImageUiModel) -> Any,
    private val items: List<AccountingObjectImageUiModel>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
