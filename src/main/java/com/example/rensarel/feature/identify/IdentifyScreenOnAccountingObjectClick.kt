/*
 * Adapts an IdentifyState into a one-argument function that forwards a tapped accounting object
 * unchanged to its onAccountingObjectClick handler.
 */
package com.example.rensarel.feature.identify

import com.example.rensarel.ui.model.AccountingObjectUiModel

private class IdentifyScreenOnAccountingObjectClick(
    private val state: IdentifyState,
) : Function1<AccountingObjectUiModel, Unit> {

    override fun invoke(accountingObject: AccountingObjectUiModel) {
        state.onAccountingObjectClick(accountingObject)
    }
}
