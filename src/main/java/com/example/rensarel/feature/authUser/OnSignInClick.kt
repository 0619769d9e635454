/*
 * Callable object that delegates each invocation to AuthUserState.onSignInClick, holding no state
 * itself.
 */
package com.example.rensarel.feature.authUser

internal class OnSignInClick(private val state: AuthUserState) : () -> Unit {
    override fun invoke() = state.onSignInClick()
}
