/*
 * Hands each splash component output to the root component's onSplashOutput and keeps no state of
 * its own.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.splash.SplashComponent

internal class SplashOutputHandler(
    private val component: DefaultRootComponent,
) : (SplashComponent.Output) -> Unit {
    override fun invoke(output: SplashComponent.Output) = component.onSplashOutput(output)
}
