/*
 * Callable object that delegates each invocation to AuthUserState.onPasswordVisibilityClick,
 * holding no state itself.
 */
package com.example.rensarel.feature.authUser

internal class OnPasswordVisibilityClick(private val state: AuthUserState) : () -> Unit {
    override fun invoke() = state.onPasswordVisibilityClick()
}
