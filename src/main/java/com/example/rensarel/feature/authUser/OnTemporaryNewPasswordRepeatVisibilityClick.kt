/*
 * Callable object that delegates each invocation, with no arguments, to
 * AuthUserState.onTemporaryNewPasswordRepeatVisibilityClick.
 */
package com.example.rensarel.feature.authUser

internal class OnTemporaryNewPasswordRepeatVisibilityClick(private val state: AuthUserState) :
    () -> Unit {
    override fun invoke() = state.onTemporaryNewPasswordRepeatVisibilityClick()
}
