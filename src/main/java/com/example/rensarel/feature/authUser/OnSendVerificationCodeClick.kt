/*
 * Callable object that delegates each invocation to AuthUserState.onSendVerificationCodeClick,
 * holding no state itself.
 */
package com.example.rensarel.feature.authUser

internal class OnSendVerificationCodeClick(private val state: AuthUserState) : () -> Unit {
    override fun invoke() = state.onSendVerificationCodeClick()
}
