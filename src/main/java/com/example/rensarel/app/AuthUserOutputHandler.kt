/*
 * Delegates every AuthUserState output to the root component's onAuthUserOutput and holds no other
 * state.
 */
package com.example.rensarel.app

import com.example.rensarel.feature.authUser.AuthUserState

internal class AuthUserOutputHandler(
    private val component: DefaultRootComponent,
) : (AuthUserState.Output) -> Unit {
    override fun invoke(output: AuthUserState.Output) = component.onAuthUserOutput(output)
}
