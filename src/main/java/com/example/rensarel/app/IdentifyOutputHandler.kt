/*
 * Implements the identify component's output callback by handing every output to the root
 * component's onIdentifyOutput.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.identify.IdentifyComponentState

internal class IdentifyOutputHandler(
    private val component: DefaultRootComponent,
) : (IdentifyComponentState.Output) -> Unit {
    override fun invoke(output: IdentifyComponentState.Output) = component.onIdentifyOutput(output)
}
