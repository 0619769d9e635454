/*
 * Reports a filter item page request as a success with the page, a business error with a message,
 * or a network failure that carries no data.
 */
package com.example.rensarel.feature.accountingObjects.domain

sealed interface GetAccountingObjectsFilterItemsResult {
    class Success(
        val page: AccountingObjectsFilterItemsPage
    ) : GetAccountingObjectsFilterItemsResult

    class BusinessError(
        val message: String
    ) : GetAccountingObjectsFilterItemsResult

    data object NetworkError : GetAccountingObjectsFilterItemsResult
}
