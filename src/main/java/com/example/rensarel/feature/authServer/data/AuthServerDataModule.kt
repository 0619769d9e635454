/*
 * Registers the auth server data layer with Koin. The DAO and repository are singletons wired from
 * the database, the controller API and the network settings, while the interactor is built anew on
 * each injection.
 */
package com.example.rensarel.feature.authServer.data

import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.core.network.NetworkSettings
import com.example.rensarel.core.network.authServer.AuthServerControllerApi
import com.example.rensarel.feature.authServer.domain.AuthServerInteractor
import com.example.rensarel.feature.authServer.domain.AuthServerRepository
import org.koin.dsl.module

val authServerDataModule = module {
    single<AuthServerDao> { AuthServerDaoImpl(get<RensarelDatabase>()) }
    single<AuthServerRepository> {
        AuthServerRepositoryImpl(get<AuthServerDao>(), get<AuthServerControllerApi>(), get<NetworkSettings>())
    }
    factory { AuthServerInteractor(get<AuthServerRepository>()) }
}
