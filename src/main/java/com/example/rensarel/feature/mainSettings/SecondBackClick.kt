/*
 * No-argument function object that forwards a back click to MainSettingsState.onBackClick.
 */
package com.example.rensarel.feature.mainSettings

private class SecondBackClick(private val state: MainSettingsState) : () -> Unit {
    override fun invoke() = state.onBackClick()
}
