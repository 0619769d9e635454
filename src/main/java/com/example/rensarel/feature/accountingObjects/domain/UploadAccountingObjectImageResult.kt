/*
 * Reports an image upload as a success with the resulting image, a business error with a message,
 * or a network failure without details.
 */
package com.example.rensarel.feature.accountingObjects.domain

sealed interface UploadAccountingObjectImageResult {
    class Success(
        val image: AccountingObjectImage
    ) : UploadAccountingObjectImageResult

    class BusinessError(
        val message: String
    ) : UploadAccountingObjectImageResult

    data object NetworkError : UploadAccountingObjectImageResult
}
