/*
 * Callable object that passes the chosen domain string unchanged to
 * AuthUserState.onDomainSelected.
 */
package com.example.rensarel.feature.authUser

internal class OnDomainSelected(private val state: AuthUserState) : (String) -> Unit {
    override fun invoke(domain: String) = state.onDomainSelected(domain)
}
