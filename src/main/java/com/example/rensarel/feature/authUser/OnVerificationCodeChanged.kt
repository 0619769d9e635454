/*
 * Callable object that forwards each new verification code text value to
 * AuthUserState.onVerificationCodeChanged.
 */
package com.example.rensarel.feature.authUser

internal class OnVerificationCodeChanged(private val state: AuthUserState) : (String) -> Unit {
    override fun invoke(value: String) = state.onVerificationCodeChanged(value)
}
