/*
 * Callable object that forwards each new temporary-new-password text value unchanged to
 * AuthUserState.onTemporaryNewPasswordChanged.
 */
package com.example.rensarel.feature.authUser

internal class OnTemporaryNewPasswordChanged(private val state: AuthUserState) : (String) -> Unit {
    override fun invoke(value: String) = state.onTemporaryNewPasswordChanged(value)
}
