/*
 * Relays each MainSettingsState output directly to onMainSettingsOutput on the root component
 * supplied at construction.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.mainSettings.MainSettingsState

internal class MainSettingsOutputHandler(
    private val component: DefaultRootComponent,
) : (MainSettingsState.Output) -> Unit {
    override fun invoke(output: MainSettingsState.Output) = component.onMainSettingsOutput(output)
}
