/*
 * Routes each output of the accounting object detail component to the root component, implementing
 * its output callback as a function type.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.accountingObjects.detail.AccountingObjectDetailComponentState

internal class AccountingObjectDetailOutputHandler(
    private val component: DefaultRootComponent,
) : (AccountingObjectDetailComponentState.Output) -> Unit {
    override fun invoke(output: AccountingObjectDetailComponentState.Output) =
        component.onAccountingObjectDetailOutput(output)
}
