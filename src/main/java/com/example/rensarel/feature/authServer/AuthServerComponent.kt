/*
 * Drives an auth-server setup form. Edits to protocol, address and port replace an immutable Model
 * held in a MutableValue. onNextClick validates the input, calls the interactor on the IO
 * dispatcher, and then either reports success through onOutput or puts an error message into the
 * model. A main-dispatcher scope lives until the lifecycle is destroyed, and a saved config, if
 * there is one, is loaded at construction.
 */
package com.example.rensarel.feature.authServer

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.feature.authServer.domain.AuthProtocol
import com.example.rensarel.feature.authServer.domain.AuthServerConfig
import com.example.rensarel.feature.authServer.domain.AuthServerInteractor
import com.example.rensarel.feature.authServer.domain.ConfigureAuthServerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthServerComponent(
    componentContext: ComponentContext,
    private val authServerInteractor: AuthServerInteractor,
    private val onOutput: (AuthServerComponentState.Output) -> Unit
) : AuthServerComponentState, ComponentContext by componentContext {

    /**
     * SupervisorJob stops one failed child from cancelling the whole scope. Dispatchers.Main keeps
     * every model write on the main thread.
     */
    private val componentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _model = MutableValue(AuthServerComponentState.Model())
    override val model: Value<AuthServerComponentState.Model> = _model

    init {
        // An already destroyed lifecycle sends no onDestroy, so the scope is cancelled at once and
        // later launches never run.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            componentScope.cancel()
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        componentScope.cancel()
                    }
                },
            )
        }
        // The saved config arrives asynchronously and overwrites protocol, address and port,
        // including edits the user made before it returned.
        loadSavedConfig()
    }

    override fun onProtocolSelected(protocol: AuthProtocol) {
        _model.value = _model.value.copy(
            protocol = protocol,
            errorMessage = null
        )
    }

    override fun onServerAddressChanged(address: String) {
        val current = _model.value
        _model.value = current.copy(
            serverAddress = address,
            isServerAddressError = current.isServerAddressError && address.isBlank(),
            errorMessage = null
        )
    }

    override fun onPortChanged(port: String) {
        val current = _model.value
        _model.value = current.copy(
            port = port,
            isPortError = current.isPortError && !isValidPort(port),
            errorMessage = null
        )
    }

    override fun onNextClick() {
        val current = _model.value
        // Ignores repeat taps while a request is in flight.
        if (current.isLoading) return

        val normalizedHost = AuthProtocol.normalizeHost(current.serverAddress)
        val parsedPort = current.port.toIntOrNull()
        val hostError = normalizedHost.isBlank()
        val portError = !isValidPort(current.port)

        // Writes back the normalized host and both error flags before the early return, so invalid
        // input is still shown as flagged.
        _model.value = current.copy(
            serverAddress = normalizedHost,
            isServerAddressError = hostError,
            isPortError = portError,
            errorMessage = null
        )

        // The parsedPort null check repeats portError, but it smart-casts parsedPort to Int for
        // the config.
        if (hostError || portError || parsedPort == null) return

        val config = AuthServerConfig(
            protocol = current.protocol,
            host = normalizedHost,
            port = parsedPort
        )

        // Sets isLoading before launching, so the guard above rejects a second click at once.
        _model.value = _model.value.copy(isLoading = true)
        componentScope.launch {
            when (val result = withContext(Dispatchers.IO) {
                authServerInteractor.configure(config)
            }) {
                is ConfigureAuthServerResult.Success -> {
                    _model.value = _model.value.copy(isLoading = false)
                    onOutput(
                        AuthServerComponentState.Output.Continue(
                            activeDirectoryUse = result.activeDirectoryUse,
                            serverAddress = config.protocol.scheme + config.host.trim().trimEnd('/')
                        )
                    )
                }
                is ConfigureAuthServerResult.BusinessError -> {
                    _model.value = _model.value.copy(isLoading = false, errorMessage = result.message)
                }
                ConfigureAuthServerResult.NetworkError -> {
                    _model.value = _model.value.copy(
                        isLoading = false,
                        errorMessage = "Не удалось подключиться к серверу"
                    )
                }
            }
        }
    }

    private fun loadSavedConfig() {
        componentScope.launch {
            // A null saved config returns early and leaves the default model untouched.
            val config = withContext(Dispatchers.IO) {
                authServerInteractor.getSavedConfig()
            } ?: return@launch
            _model.value = _model.value.copy(
                protocol = config.protocol,
                serverAddress = config.host,
                port = config.port.toString(),
                isServerAddressError = false,
                isPortError = false,
                errorMessage = null
            )
        }
    }

    /**
     * toIntOrNull returns null for blank, non-numeric or Int-overflowing text, so "", "abc" and
     * "99999999999" fail. "0" and "70000" fail the range check, while "443" passes.
     */
    private fun isValidPort(port: String): Boolean {
        val value = port.toIntOrNull() ?: return false
        return value in 1..65535
    }
}
