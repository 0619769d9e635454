package com.example.rensarel.app

import com.arkivanov.decompose.router.stack.StackNavigator
import com.arkivanov.decompose.router.stack.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission replaces the whole stack with the server screen, dropping every earlier entry.
 */
internal class AuthServerNavigationCollector(
    private val scope: CoroutineScope,
    private val component: DefaultRootComponent,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A failure to clear identification data must not block returning to the server screen.
        runCatching {
            component.accountingObjectsInteractor.clearIdentificationAccountingObjects()
        }
        // Throws ClassCastException if navigation is not a StackNavigator of Config.
        val navigator = component.navigation as StackNavigator<DefaultRootComponent.Config>
        navigator.navigate { listOf(DefaultRootComponent.Config.AuthServer) }
    }
}
