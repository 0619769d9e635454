/*
 * Builds a Koin module that wires the auth-user data layer: storage access, push-token handling,
 * badge logic and the user repository, each bound to its domain interface. Every binding except
 * the interactor is a single, so all consumers share one instance, created lazily when first
 * resolved. Each get() resolves a dependency from the Koin graph, so APIs, settingsDao and other
 * types not declared here must come from modules loaded alongside.
 */
package com.example.rensarel.feature.authUser.data

import com.example.rensarel.feature.authUser.domain.AuthUserInteractor
import com.example.rensarel.feature.authUser.domain.AuthUserRepository
import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeInteractor
import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeRepository
import com.example.rensarel.feature.authUser.domain.PushNotificationTokenProvider
import org.koin.dsl.module

/**
 * versionCode is captured by the module lambda and reaches only the AuthUserInteractor factory.
 */
fun authUserDataModule(
    versionCode: String
) = module {
    single<AuthUserDao> {
        AuthUserDaoImpl(get())
    }

    single<PushNotificationTokenProvider> {
        platformPushNotificationTokenProvider()
    }

    single<PushNotificationBadgeRepository> {
        PushNotificationBadgeRepositoryImpl(
            settingsDao = get()
        )
    }

    single<PushNotificationBadgeInteractor> {
        PushNotificationBadgeInteractor(
            repository = get()
        )
    }

    single<PushNotificationServer> {
        PushNotificationServer(
            pushTokenControllerApi = get()
        )
    }

    // Being a single, this repository instance is the one wrapped by every interactor.
    single<AuthUserRepository> {
        AuthUserRepositoryImpl(
            authUserControllerApi = get(),
            authUserADControllerApi = get(),
            verificationCodeControllerApi = get(),
            serverPermissionsControllerApi = get(),
            authUserDao = get(),
            serverPermissionsInteractor = get(),
            configEmployeeInteractor = get(),
            settingsDao = get(),
            networkSettings = get(),
            pushNotificationTokenProvider = get(),
            pushNotificationServer = get()
        )
    }

    // A factory, so each injection yields a new interactor, all sharing the same repository.
    factory<AuthUserInteractor> {
        AuthUserInteractor(
            repository = get(),
            versionCode = versionCode
        )
    }
}
