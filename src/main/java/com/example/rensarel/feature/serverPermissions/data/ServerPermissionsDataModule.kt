/*
 * Koin wiring for the permission data layer: one SQLDelight-backed DAO, one repository wrapping
 * it, and interactors built from that repository.
 */
package com.example.rensarel.feature.serverPermissions.data

import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsInteractor
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsRepository
import org.koin.dsl.module

val serverPermissionsDataModule = module {
    single<ServerPermissionsDao> { SqlDelightServerPermissionsDao(get()) }

    single<ServerPermissionsRepository> {
        ServerPermissionsRepositoryImpl(get())
    }

    // Registered as a factory, so each injection builds a new interactor.
    factory {
        ServerPermissionsInteractor(get())
    }
}
