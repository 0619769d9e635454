/*
 * Registers the accounting objects data layer in Koin. The platform image file storage module is
 * included first, so its definitions join the same graph. Both DAOs and the repository are
 * singletons, so one repository instance shares one image DAO and one identification DAO. The
 * interactor is a factory and is created anew for each injection. Each get() resolves by type, and
 * any dependency not registered in the graph fails at first resolution.
 */
@file:JvmName("AccountingObjectsDataModuleKt")

package com.example.rensarel.feature.accountingObjects.data

import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsInteractor
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val accountingObjectsDataModule: Module = module {
    includes(platformAccountingObjectImageFileStorageModule())

    single<AccountingObjectImageDao> {
        SqlDelightAccountingObjectImageDao(database = get())
    }
    single<IdentificationAccountingObjectDao> {
        SqlDelightIdentificationAccountingObjectDao(database = get())
    }
    single<AccountingObjectsRepository> {
        AccountingObjectsRepositoryImpl(
            accountingObjectControllerApi = get(),
            accountingObjectFileControllerApi = get(),
            balanceUnitControllerApi = get(),
            structuralUnitControllerApi = get(),
            plantControllerApi = get(),
            locationControllerApi = get(),
            employeeControllerApi = get(),
            equipmentTypesControllerApi = get(),
            authServerRepository = get(),
            imageDao = get(),
            identificationAccountingObjectDao = get(),
            imageFileStorage = get(),
        )
    }
    factory {
        AccountingObjectsInteractor(repository = get())
    }
}
