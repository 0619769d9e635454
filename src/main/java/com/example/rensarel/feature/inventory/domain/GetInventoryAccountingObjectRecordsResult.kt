/*
 * Models loading a page of inventory accounting object records as a success carrying the page, a
 * network failure, or a business error with its message.
 */
package com.example.rensarel.feature.inventory.domain

sealed interface GetInventoryAccountingObjectRecordsResult {
    class Success(
        val page: InventoryAccountingObjectRecordsPage,
    ) : GetInventoryAccountingObjectRecordsResult

    data object NetworkError : GetInventoryAccountingObjectRecordsResult

    class BusinessError(
        val message: String,
    ) : GetInventoryAccountingObjectRecordsResult
}
