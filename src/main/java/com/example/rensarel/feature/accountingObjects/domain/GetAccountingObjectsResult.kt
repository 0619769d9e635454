/*
 * Reports a paged object list request as a success with an AccountingObjectsPage, a business error
 * with a message, or a network failure.
 */
package com.example.rensarel.feature.accountingObjects.domain

sealed interface GetAccountingObjectsResult {
    class Success(
        val page: AccountingObjectsPage
    ) : GetAccountingObjectsResult

    class BusinessError(
        val message: String
    ) : GetAccountingObjectsResult

    data object NetworkError : GetAccountingObjectsResult
}
