/*
 * Koin module that binds a single AndroidAccountingObjectImageFileStorage, built from the Android
 * context, as the AccountingObjectImageFileStorage.
 */
@file:JvmName("AndroidAccountingObjectImageFileStorageKt")

package com.example.rensarel.feature.accountingObjects.data

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun platformAccountingObjectImageFileStorageModule(): Module = module {
    single<AccountingObjectImageFileStorage> {
        AndroidAccountingObjectImageFileStorage(androidContext())
    }
}
