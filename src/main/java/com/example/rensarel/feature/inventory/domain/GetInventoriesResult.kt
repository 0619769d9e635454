/*
 * Models loading a page of inventories as a success with the page, a network failure or a business
 * error with a message.
 */
package com.example.rensarel.feature.inventory.domain

sealed interface GetInventoriesResult {
    class Success(val page: InventoriesPage) : GetInventoriesResult

    data object NetworkError : GetInventoriesResult

    class BusinessError(
        val message: String,
    ) : GetInventoriesResult
}
