package com.example.rensarel.feature.mainSettings.data

import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.feature.mainSettings.domain.MainSettingsInteractor
import com.example.rensarel.feature.mainSettings.domain.MainSettingsRepository
import org.koin.dsl.module

/**
 * Koin module for MainSettings data layer
 */
val mainSettingsDataModule = module {
    // DAO
    single<MainSettingsDao> {
        // RensarelDatabase must be registered in another Koin module, or this fails when first
        // resolved.
        SqlDelightMainSettingsDao(get<RensarelDatabase>())
    }

    // Repository
    single<MainSettingsRepository> {
        MainSettingsRepositoryImpl(get())
    }

    // Interactor
    factory {
        MainSettingsInteractor(get())
    }
}
