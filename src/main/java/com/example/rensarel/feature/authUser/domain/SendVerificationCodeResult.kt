/*
 * Defines the three outcomes of sending a verification code: success, business error carrying a
 * message, or network failure.
 */
package com.example.rensarel.feature.authUser.domain

sealed interface SendVerificationCodeResult {
    data object Success : SendVerificationCodeResult
    class BusinessError(val message: String) : SendVerificationCodeResult
    data object NetworkError : SendVerificationCodeResult
}
