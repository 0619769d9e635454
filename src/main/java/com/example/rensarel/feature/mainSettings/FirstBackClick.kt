/*
 * Function object that forwards a no-argument back click to MainSettingsState.onBackClick.
 */
package com.example.rensarel.feature.mainSettings

private class FirstBackClick(private val state: MainSettingsState) : () -> Unit {
    override fun invoke() = state.onBackClick()
}
