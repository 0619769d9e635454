/*
 * Callable object that passes each Boolean toggle value straight to
 * AuthUserState.onActiveDirectoryChanged.
 */
package com.example.rensarel.feature.authUser

internal class OnActiveDirectoryChanged(private val state: AuthUserState) : (Boolean) -> Unit {
    override fun invoke(isActive: Boolean) = state.onActiveDirectoryChanged(isActive)
}
