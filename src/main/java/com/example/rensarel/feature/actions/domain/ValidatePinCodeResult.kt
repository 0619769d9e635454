/*
 * Outcome of a PIN code check: success, a business error carrying a message, or a network error.
 */
package com.example.rensarel.feature.actions.domain

sealed interface ValidatePinCodeResult {
    data object Success : ValidatePinCodeResult
    class BusinessError(val message: String) : ValidatePinCodeResult
    data object NetworkError : ValidatePinCodeResult
}
