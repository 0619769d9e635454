/*
 * Callable object that delegates each invocation to
 * AuthUserState.onTemporaryNewPasswordVisibilityClick, holding no state itself.
 */
package com.example.rensarel.feature.authUser

internal class OnTemporaryNewPasswordVisibilityClick(private val state: AuthUserState) : () -> Unit {
    override fun invoke() = state.onTemporaryNewPasswordVisibilityClick()
}
