/*
 * Registers the actions feature's Koin bindings: one shared repository implementation exposed as
 * ActionsRepository, and an interactor that combines it with the server-permission and
 * employee-config interactors.
 */
package com.example.rensarel.feature.actions.data

import com.example.rensarel.feature.actions.domain.ActionsInteractor
import com.example.rensarel.feature.actions.domain.ActionsRepository
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeInteractor
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsInteractor

import org.koin.dsl.module

val actionsDataModule = module {
    // Each get() resolves one ActionRepositoryImpl constructor argument by its parameter type, so
    // the count follows that constructor.
    single<ActionsRepository> {
        ActionRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Declared as factory, so each injection builds a new interactor while the repository under it
    // stays one shared instance.
    factory {
        ActionsInteractor(
            get<ActionsRepository>(),
            get<ServerPermissionsInteractor>(),
            get<ConfigEmployeeInteractor>(),
        )
    }
}
