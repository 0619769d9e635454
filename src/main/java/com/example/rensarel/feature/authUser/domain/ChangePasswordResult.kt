/*
 * Defines the three outcomes of a password change: success, business error with message, or
 * network failure.
 */
package com.example.rensarel.feature.authUser.domain

sealed interface ChangePasswordResult {
    data object Success : ChangePasswordResult
    class BusinessError(val message: String) : ChangePasswordResult
    data object NetworkError : ChangePasswordResult
}
