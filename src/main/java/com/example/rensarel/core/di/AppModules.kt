/*
 * Declares the app's shared Koin dependency graph: a module of network singletons, a SQLDelight
 * database module and a module of feature interactors, which appModules puts into one list with
 * the platform and feature data modules. Each get() inside a definition is resolved by type from
 * whichever loaded module declares that type. A single is built on first request and then shared
 * for the life of the container, while a factory is rebuilt on every request. The platform
 * database and authUser modules come from function calls each time appModules runs, while the
 * other entries are shared values.
 */
package com.example.rensarel.core.di

import com.example.rensarel.core.database.DatabaseDriverFactory
import com.example.rensarel.core.database.SettingsDao
import com.example.rensarel.core.database.SqlDelightSettingsDao
import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.core.network.ApiClient
import com.example.rensarel.core.network.AuthServerRedirectEventBus
import com.example.rensarel.core.network.createHttpClient
import com.example.rensarel.core.network.KtorApiClient
import com.example.rensarel.core.network.NetworkSettings
import com.example.rensarel.core.network.accountingObject.AccountingObjectControllerApi
import com.example.rensarel.core.network.accountingObject.AccountingObjectFileControllerApi
import com.example.rensarel.core.network.actions.ActionsControllerApi
import com.example.rensarel.core.network.actions.records.ActionRecordControllerApi
import com.example.rensarel.core.network.actions.settings.ActionSystemSettingsControllerApi
import com.example.rensarel.core.network.authServer.AuthServerControllerApi
import com.example.rensarel.core.network.authUser.AuthUserADControllerApi
import com.example.rensarel.core.network.authUser.AuthUserControllerApi
import com.example.rensarel.core.network.balanceUnit.BalanceUnitControllerApi
import com.example.rensarel.core.network.counterparty.CounterpartyControllerApi
import com.example.rensarel.core.network.employee.EmployeeControllerApi
import com.example.rensarel.core.network.employee.pincode.EmployeePinCodeControllerApi
import com.example.rensarel.core.network.equipmentTypes.EquipmentTypesControllerApi
import com.example.rensarel.core.network.inventory.InventoryControllerApi
import com.example.rensarel.core.network.inventory.accountingObjectRecord.AccountingObjectRecordControllerApi
import com.example.rensarel.core.network.inventory.inventorySettings.InventorySettingsControllerApi
import com.example.rensarel.core.network.location.LocationControllerApi
import com.example.rensarel.core.network.manualInputReasons.ManualInputReasonsControllerApi
import com.example.rensarel.core.network.plant.PlantControllerApi
import com.example.rensarel.core.network.project.ProjectControllerApi
import com.example.rensarel.core.network.pushToken.PushTokenControllerApi
import com.example.rensarel.core.network.serverPermissions.ServerPermissionsControllerApi
import com.example.rensarel.core.network.structuralUnit.StructuralUnitControllerApi
import com.example.rensarel.core.network.verificationCode.VerificationCodeControllerApi
import com.example.rensarel.feature.accountingObjects.data.accountingObjectsDataModule
import com.example.rensarel.feature.actions.data.actionsDataModule
import com.example.rensarel.feature.authServer.data.authServerDataModule
import com.example.rensarel.feature.authUser.data.authUserDataModule
import com.example.rensarel.feature.configEmployee.data.configEmployeeDataModule
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeInteractor
import com.example.rensarel.feature.inventory.data.inventoryDataModule
import com.example.rensarel.feature.mainMenu.domain.MainMenuInteractor
import com.example.rensarel.feature.mainSettings.data.mainSettingsDataModule
import com.example.rensarel.feature.serverPermissions.data.serverPermissionsDataModule
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsInteractor

import io.ktor.client.HttpClient

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Общие Koin-модули. [appModules] первым делом подключает платформенный модуль БД,
 * затем SQLDelight и сеть — следующие модули их резолвят.
 */
val networkModule = module {
    // NetworkSettings and the redirect event bus are singletons, so every component that resolves
    // them by type gets the same instance.
    single { NetworkSettings() }
    single { AuthServerRedirectEventBus() }
    // createHttpClient gets two arguments, each resolved by its parameter type; the client is
    // built once, on first request, and reused wherever HttpClient is injected.
    single<HttpClient> { createHttpClient(get(), get()) }
    // Registered only under ApiClient, so asking Koin for KtorApiClient by its concrete type would
    // fail to resolve; consumers must request the interface.
    single<ApiClient> { KtorApiClient(get()) }
    // Each controller API here is a singleton built from one constructor argument resolved by
    // type, so any new controller's parameter type must already be defined in a loaded module.
    single { AuthServerControllerApi(get()) }
    single { AuthUserADControllerApi(get()) }
    single { AuthUserControllerApi(get()) }
    single { VerificationCodeControllerApi(get()) }
    single { AccountingObjectControllerApi(get()) }
    single { AccountingObjectFileControllerApi(get()) }
    single { ServerPermissionsControllerApi(get()) }
    single { ActionsControllerApi(get()) }
    single { ActionSystemSettingsControllerApi(get()) }
    single { ActionRecordControllerApi(get()) }
    single { EmployeeControllerApi(get()) }
    single { BalanceUnitControllerApi(get()) }
    single { StructuralUnitControllerApi(get()) }
    single { CounterpartyControllerApi(get()) }
    single { PlantControllerApi(get()) }
    single { ProjectControllerApi(get()) }
    single { PushTokenControllerApi(get()) }
    single { LocationControllerApi(get()) }
    single { EmployeePinCodeControllerApi(get()) }
    single { EquipmentTypesControllerApi(get()) }
    single { AccountingObjectRecordControllerApi(get()) }
    single { InventorySettingsControllerApi(get()) }
    single { InventoryControllerApi(get()) }
    single { ManualInputReasonsControllerApi(get()) }
}

val databaseModule = module {
    // DatabaseDriverFactory has no definition in these modules, so another loaded module must
    // supply it or resolving RensarelDatabase throws; createDriver runs only once because the
    // database is a singleton.
    single { RensarelDatabase(get<DatabaseDriverFactory>().createDriver()) }
    // Bound under SettingsDao only, with its constructor argument resolved by type, so callers
    // must inject the interface rather than SqlDelightSettingsDao.
    single<SettingsDao> { SqlDelightSettingsDao(get()) }
}

/**
 * Общие интеракторы фич. Подключается из [appModules].
 */
val featureInteractorModule = module {
    // factory hands each caller a new MainMenuInteractor; both interactors it needs are declared
    // outside this file, so their modules must be loaded, otherwise resolution fails when the menu
    // interactor is first requested rather than at startup.
    factory { MainMenuInteractor(get<ServerPermissionsInteractor>(), get<ConfigEmployeeInteractor>()) }
}

/**
 * @param appVersionCode версия приложения, передаётся в модуль авторизации пользователя.
 */
fun appModules(appVersionCode: String): List<Module> = listOf(
    platformDatabaseModule(),
    databaseModule,
    networkModule,
    authServerDataModule,
    accountingObjectsDataModule,
    actionsDataModule,
    configEmployeeDataModule,
    inventoryDataModule,
    mainSettingsDataModule,
    serverPermissionsDataModule,
    featureInteractorModule,
    authUserDataModule(appVersionCode),
)
