/*
 * Callable object that delegates each invocation to AuthUserState.onVerificationCodeDismiss,
 * holding no state itself.
 */
package com.example.rensarel.feature.authUser

internal class OnVerificationCodeDismiss(private val state: AuthUserState) : () -> Unit {
    override fun invoke() = state.onVerificationCodeDismiss()
}
