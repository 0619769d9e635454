/*
 * Declares the component-side contract for the auth server step: a Model exposed as a Decompose
 * Value, input callbacks that feed it, and an Output type carrying the chosen ActiveDirectoryUse
 * and server address.
 */
package com.example.rensarel.feature.authServer

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.authServer.domain.ActiveDirectoryUse
import com.example.rensarel.feature.authServer.domain.AuthProtocol

interface AuthServerComponentState {
    val model: Value<Model>
    fun onProtocolSelected(protocol: AuthProtocol)
    fun onServerAddressChanged(address: String)
    fun onPortChanged(port: String)
    fun onNextClick()

    /**
     * Defaults describe a fresh form: Https protocol, empty address, port "443" kept as text
     * exactly as passed to onPortChanged, and no errors or loading.
     */
    data class Model(
        val protocol: AuthProtocol = AuthProtocol.Https,
        val serverAddress: String = "",
        val port: String = "443",
        val isServerAddressError: Boolean = false,
        val isPortError: Boolean = false,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
    )

    sealed interface Output {
        class Continue(
            val activeDirectoryUse: ActiveDirectoryUse,
            val serverAddress: String,
        ) : Output
    }
}
