/*
 * Declares the UI-facing screen contract, mirroring AuthServerComponentState but with protocol
 * typed as AuthProtocolUi, so rendering code depends only on UI models.
 */
package com.example.rensarel.feature.authServer

import com.arkivanov.decompose.value.Value
import com.example.rensarel.ui.model.AuthProtocolUi

interface AuthServerState {
    val model: Value<Model>
    fun onProtocolSelected(protocol: AuthProtocolUi)
    fun onServerAddressChanged(address: String)
    fun onPortChanged(port: String)
    fun onNextClick()

    /**
     * Defaults match the component Model field for field.
     */
    data class Model(
        val protocol: AuthProtocolUi = AuthProtocolUi.Https,
        val serverAddress: String = "",
        val port: String = "443",
        val isServerAddressError: Boolean = false,
        val isPortError: Boolean = false,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
    )
}
