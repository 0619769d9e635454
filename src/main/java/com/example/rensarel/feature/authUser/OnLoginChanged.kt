/*
 * Callable object that forwards each new login text value to AuthUserState.onLoginChanged.
 */
package com.example.rensarel.feature.authUser

internal class OnLoginChanged(private val state: AuthUserState) : (String) -> Unit {
    override fun invoke(value: String) = state.onLoginChanged(value)
}
