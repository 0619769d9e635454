/*
 * Registers Koin bindings for the config employee layer: the DAO and the repository are
 * singletons, so all callers share one of each, and the repository receives the DAO from this
 * module.
 */
package com.example.rensarel.feature.configEmployee.data

import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeInteractor
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeRepository

import org.koin.dsl.module

val configEmployeeDataModule = module {
    single<ConfigEmployeeDao> {
        SqlDelightConfigEmployeeDao(database = get<RensarelDatabase>())
    }
    single<ConfigEmployeeRepository> {
        ConfigEmployeeRepositoryImpl(dao = get<ConfigEmployeeDao>())
    }
    // factory, unlike single, builds a new interactor on every injection.
    factory {
        ConfigEmployeeInteractor(repository = get<ConfigEmployeeRepository>())
    }
}
