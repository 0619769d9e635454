package com.example.rensarel.app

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
        component.navigation.navigate { listOf(DefaultRootComponent.Config.AuthServer) }
    }
}
