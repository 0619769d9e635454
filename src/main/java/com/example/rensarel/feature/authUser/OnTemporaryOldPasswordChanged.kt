/*
 * Callable object that forwards each new old-password text value unchanged to
 * AuthUserState.onTemporaryOldPasswordChanged.
 */
package com.example.rensarel.feature.authUser

internal class OnTemporaryOldPasswordChanged(private val state: AuthUserState) : (String) -> Unit {
    override fun invoke(value: String) = state.onTemporaryOldPasswordChanged(value)
}
