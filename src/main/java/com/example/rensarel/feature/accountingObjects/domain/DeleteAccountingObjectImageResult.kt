package com.example.rensarel.feature.accountingObjects.domain

/**
 * Outcome of deleting an image on the server and locally.
 */
sealed interface DeleteAccountingObjectImageResult {
    data object Success : DeleteAccountingObjectImageResult

    class BusinessError(
        val message: String
    ) : DeleteAccountingObjectImageResult

    data object NetworkError : DeleteAccountingObjectImageResult
}
