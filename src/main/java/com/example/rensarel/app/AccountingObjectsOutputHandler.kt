/*
 * Wraps the root component as an (Output) -> Unit function and passes every accounting objects
 * list output unchanged to onAccountingObjectsOutput.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsComponentState

internal class AccountingObjectsOutputHandler(
    private val component: DefaultRootComponent,
) : (AccountingObjectsComponentState.Output) -> Unit {
    override fun invoke(output: AccountingObjectsComponentState.Output) =
        component.onAccountingObjectsOutput(output)
}
