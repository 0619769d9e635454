/*
 * Function object that passes a clicked Tab straight to the state's onTabClick handler.
 */
package com.example.rensarel.feature.mainSettings

private class FirstTabClick(private val state: MainSettingsState) : (MainSettingsState.Tab) -> Unit {
    override fun invoke(tab: MainSettingsState.Tab) = state.onTabClick(tab)
}
