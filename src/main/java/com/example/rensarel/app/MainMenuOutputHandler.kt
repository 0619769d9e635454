/*
 * Relays each main menu output to the root component's onMainMenuOutput, with one call per output.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.mainMenu.MainMenuComponentState

internal class MainMenuOutputHandler(
    private val component: DefaultRootComponent,
) : (MainMenuComponentState.Output) -> Unit {
    override fun invoke(output: MainMenuComponentState.Output) = component.onMainMenuOutput(output)
}
