/*
 * Starts Koin at most once per process, running the caller's declaration before loading the
 * modules built for the given version code.
 */
package com.example.rensarel.core.di

import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

private var isKoinInitialized: Boolean = false

fun initKoin(appVersionCode: String, appDeclaration: KoinApplication.() -> Unit = {}) {
    if (isKoinInitialized) {
        return
    }
    startKoin {
        appDeclaration()
        modules(appModules(appVersionCode))
    }
    // The flag is set only after startKoin returns, so a start that throws can be tried again.
    isKoinInitialized = true
}
