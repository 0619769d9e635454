/*
 * Callable object that delegates each invocation to
 * AuthUserState.onTemporaryOldPasswordVisibilityClick, holding no state itself.
 */
package com.example.rensarel.feature.authUser

internal class OnTemporaryOldPasswordVisibilityClick(private val state: AuthUserState) : () -> Unit {
    override fun invoke() = state.onTemporaryOldPasswordVisibilityClick()
}
