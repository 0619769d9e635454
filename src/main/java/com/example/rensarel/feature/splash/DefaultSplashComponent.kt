/*
 * Runs the splash step. After a fixed wait, it makes sure a terminal id exists and asks whether
 * the user is authorized, then reports the answer once through onOutput. Cancelling the scope when
 * the lifecycle is destroyed, or at once if it already is, keeps any pending result from being
 * delivered afterwards.
 */
package com.example.rensarel.feature.splash

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.feature.authUser.domain.AuthUserInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 1500 ms is the minimum time the splash is shown before a result.
 */
private const val SplashDelayMs = 1500L

class DefaultSplashComponent(
    componentContext: ComponentContext,
    private val authUserInteractor: AuthUserInteractor,
    private val onOutput: (SplashComponent.Output) -> Unit,
) : SplashComponent, ComponentContext by componentContext {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        // Tie the scope to the component lifecycle.
        if (lifecycle.state != Lifecycle.State.DESTROYED) {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    scope.cancel()
                }
            })
        } else {
            scope.cancel()
        }

        scope.launch {
            delay(SplashDelayMs)
            // Both calls run on the IO dispatcher, with ensureTerminalId first, and only the
            // isAuthorized value comes back to Main for onOutput.
            val authorized = withContext(Dispatchers.IO) {
                authUserInteractor.ensureTerminalId()
                authUserInteractor.isAuthorized()
            }
            onOutput(
                if (authorized) SplashComponent.Output.Authorized else SplashComponent.Output.Unauthorized,
            )
        }
    }
}
