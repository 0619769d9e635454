/*
 * Outcome of a sign-in attempt: a session, a business error with a message, or a network failure.
 */
package com.example.rensarel.feature.authUser.domain

sealed interface SignInResult {
    class Success(val session: AuthUserSession) : SignInResult
    class BusinessError(val message: String) : SignInResult
    data object NetworkError : SignInResult
}
