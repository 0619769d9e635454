/*
 * Binds the Android driver factory as the one shared DatabaseDriverFactory in Koin, and get()
 * fills its constructor argument from the graph.
 */
package com.example.rensarel.core.di

import com.example.rensarel.core.database.AndroidDatabaseDriverFactory
import com.example.rensarel.core.database.DatabaseDriverFactory
import org.koin.core.module.Module
import org.koin.dsl.module

fun platformDatabaseModule(): Module = module {
    single<DatabaseDriverFactory> { AndroidDatabaseDriverFactory(get()) }
}
