/*
 * A one-argument function value that passes each clicked AccountingObjectUiModel unchanged to the
 * held state's onItemClick.
 */
package com.example.rensarel.feature.accountingObjects.list

import com.example.rensarel.ui.model.AccountingObjectUiModel

internal class AccountingObjectsItemClick(private val state: AccountingObjectsState) :
    (AccountingObjectUiModel) -> Unit {
    override fun invoke(item: AccountingObjectUiModel) {
        state.onItemClick(item)
    }
}
