/*
 * Callable object that forwards each repeated new-password text value unchanged to
 * AuthUserState.onTemporaryNewPasswordRepeatChanged.
 */
package com.example.rensarel.feature.authUser

internal class OnTemporaryNewPasswordRepeatChanged(private val state: AuthUserState) : (String) -> Unit {
    override fun invoke(value: String) = state.onTemporaryNewPasswordRepeatChanged(value)
}
