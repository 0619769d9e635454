/*
 * Passes the section it is given, an AccountingObjectDetailSection, on to the held detail state's
 * onSectionClick.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal class OnSectionClick(
    private val state: AccountingObjectDetailState,
) : (AccountingObjectDetailSection) -> Unit {

    override fun invoke(section: AccountingObjectDetailSection) {
        state.onSectionClick(section)
    }
}
