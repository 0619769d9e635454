/*
 * Registers one shared inventory repository built from five resolved dependencies, and creates a
 * new interactor each time one is requested.
 */
package com.example.rensarel.feature.inventory.data

import com.example.rensarel.feature.inventory.domain.InventoryInteractor
import com.example.rensarel.feature.inventory.domain.InventoryRepository
import org.koin.dsl.module

val inventoryDataModule = module {
    single<InventoryRepository> {
        InventoryRepositoryImpl(get(), get(), get(), get(), get())
    }
    factory { InventoryInteractor(get()) }
}
