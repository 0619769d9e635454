/*
 * Adapts a domain-side AuthServerComponentState into the UI-facing AuthServerState and renders it.
 * Model updates flow through a mapped Value that converts AuthProtocol to AuthProtocolUi, while UI
 * callbacks flow back converting AuthProtocolUi to AuthProtocol; all other fields and calls pass
 * through unchanged.
 */
package com.example.rensarel.feature.authServer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.arkivanov.decompose.value.operator.map
import com.example.rensarel.feature.authServer.domain.AuthProtocol
import com.example.rensarel.ui.model.AuthProtocolUi

@Composable
fun AuthServerScreen(component: AuthServerComponentState) {
    // Keyed on component, so the adapter and its mapped Value are rebuilt only when a different
    // component is passed, not on every recomposition.
    val state = remember(component) {
        object : AuthServerState {
            override val model = component.model.map { value ->
                AuthServerState.Model(
                    protocol = AuthProtocolUi.valueOf(value.protocol.name),
                    serverAddress = value.serverAddress,
                    port = value.port,
                    isServerAddressError = value.isServerAddressError,
                    isPortError = value.isPortError,
                    isLoading = value.isLoading,
                    errorMessage = value.errorMessage,
                )
            }

            override fun onProtocolSelected(protocol: AuthProtocolUi) {
                component.onProtocolSelected(AuthProtocol.valueOf(protocol.name))
            }

            override fun onServerAddressChanged(address: String) {
                component.onServerAddressChanged(address)
            }

            override fun onPortChanged(port: String) {
                component.onPortChanged(port)
            }

            override fun onNextClick() {
                component.onNextClick()
            }
        }
    }

    // state is not an AuthServerComponentState, so this resolves to the AuthServerScreen overload
    // taking AuthServerState rather than recursing.
    AuthServerScreen(component = state)
}
