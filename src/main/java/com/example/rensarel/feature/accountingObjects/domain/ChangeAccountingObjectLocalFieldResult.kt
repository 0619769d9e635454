package com.example.rensarel.feature.accountingObjects.domain

/**
 * Outcome of changing one field of an accounting object on the server.
 */
sealed interface ChangeAccountingObjectLocalFieldResult {
    data object Success : ChangeAccountingObjectLocalFieldResult

    class BusinessError(
        val message: String
    ) : ChangeAccountingObjectLocalFieldResult

    data object NetworkError : ChangeAccountingObjectLocalFieldResult
}
