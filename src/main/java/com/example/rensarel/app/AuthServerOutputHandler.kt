/*
 * Passes each auth server output straight to onAuthServerOutput on the root component it was
 * constructed with.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.authServer.AuthServerComponentState

internal class AuthServerOutputHandler(
    private val component: DefaultRootComponent,
) : (AuthServerComponentState.Output) -> Unit {
    override fun invoke(output: AuthServerComponentState.Output) = component.onAuthServerOutput(output)
}
