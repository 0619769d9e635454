/*
 * Callable object with no arguments that delegates each call to AuthUserState.onBackClick.
 */
package com.example.rensarel.feature.authUser

internal class OnBackClick(private val state: AuthUserState) : () -> Unit {
    override fun invoke() = state.onBackClick()
}
