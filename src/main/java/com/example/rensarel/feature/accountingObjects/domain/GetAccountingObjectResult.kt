/*
 * Reports loading one accounting object as a success with the object, a business error with a
 * message, or a network failure.
 */
package com.example.rensarel.feature.accountingObjects.domain

sealed interface GetAccountingObjectResult {
    class Success(
        val accountingObject: AccountingObject
    ) : GetAccountingObjectResult

    class BusinessError(
        val message: String
    ) : GetAccountingObjectResult

    data object NetworkError : GetAccountingObjectResult
}
