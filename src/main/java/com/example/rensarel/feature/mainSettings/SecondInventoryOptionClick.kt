/*
 * Function object that forwards a chosen InventoryOption unchanged to the state's
 * onInventoryOptionClick handler.
 */
package com.example.rensarel.feature.mainSettings

private class SecondInventoryOptionClick(
    private val state: MainSettingsState,
) : (MainSettingsState.InventoryOption) -> Unit {

    override fun invoke(option: MainSettingsState.InventoryOption) {
        state.onInventoryOptionClick(option)
    }
}
