/*
 * Callable object that forwards each invocation unchanged to
 * AuthUserState.onChangeTemporaryPasswordClick.
 */
package com.example.rensarel.feature.authUser

internal class OnChangeTemporaryPasswordClick(private val state: AuthUserState) : () -> Unit {
    override fun invoke() = state.onChangeTemporaryPasswordClick()
}
