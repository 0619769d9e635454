/*
 * Function object that hands a clicked AccountingObjectField unchanged to
 * MainSettingsState.onAccountingObjectFieldClick wherever a lambda is expected.
 */
package com.example.rensarel.feature.mainSettings

private class SecondAccountingObjectFieldClick(
    private val state: MainSettingsState,
) : (MainSettingsState.AccountingObjectField) -> Unit {

    override fun invoke(field: MainSettingsState.AccountingObjectField) {
        state.onAccountingObjectFieldClick(field)
    }
}
