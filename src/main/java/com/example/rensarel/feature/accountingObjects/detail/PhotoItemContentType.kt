/*
 * Content-type function for photo list items that returns null for every index in range.
 */
package com.example.rensarel.feature.accountingObjects.detail

import com.example.rensarel.ui.model.AccountingObjectImageUiModel

internal class PhotoItemContentType(
    private val items: List<AccountingObjectImageUiModel>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // An index outside items throws here, before null is returned.
        items[index]
        return null
    }
}
