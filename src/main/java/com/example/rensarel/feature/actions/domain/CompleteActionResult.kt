/*
 * Outcomes of completing an action: success with the resulting detail, a business or PIN code
 * error with a message, a request for a PIN code or NFC step, or a network error.
 */
package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail

sealed interface CompleteActionResult {
    class Success(
        val actionDetail: ActionDetail,
    ) : CompleteActionResult

    class BusinessError(
        val message: String,
    ) : CompleteActionResult

    data object PinCodeRequired : CompleteActionResult

    data object NfcRequired : CompleteActionResult

    class PinCodeError(
        val message: String,
    ) : CompleteActionResult

    data object NetworkError : CompleteActionResult
}
