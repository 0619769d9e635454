/*
 * Function object that calls the state's save handler when invoked with no arguments.
 */
package com.example.rensarel.feature.mainSettings

private class SaveClick(private val state: MainSettingsState) : () -> Unit {
    override fun invoke() = state.onSaveClick()
}
