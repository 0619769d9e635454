/*
 * Models loading one inventory as a success, a not-found outcome, a network failure or a business
 * error with a message.
 */
package com.example.rensarel.feature.inventory.domain

sealed interface GetInventoryResult {
    class Success(val inventory: Inventory) : GetInventoryResult

    data object NotFound : GetInventoryResult

    data object NetworkError : GetInventoryResult

    class BusinessError(val message: String) : GetInventoryResult
}
