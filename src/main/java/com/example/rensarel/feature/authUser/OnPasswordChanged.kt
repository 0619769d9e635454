/*
 * Callable object that forwards each new password text value to AuthUserState.onPasswordChanged.
 */
package com.example.rensarel.feature.authUser

internal class OnPasswordChanged(private val state: AuthUserState) : (String) -> Unit {
    override fun invoke(value: String) = state.onPasswordChanged(value)
}
