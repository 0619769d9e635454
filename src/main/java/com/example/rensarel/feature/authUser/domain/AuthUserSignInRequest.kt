/*
 * Carries what one sign-in or verification-code call sends; the login is already trimmed and may
 * end in "@domain".
 */
package com.example.rensarel.feature.authUser.domain

class AuthUserSignInRequest(
    val isActiveDirectory: Boolean,
    val isTerminal: Boolean,
    val login: String,
    val password: String,
    val terminalId: String,
    val tokenFCM: String?,
    val unionAppVersion: String,
    val verificationCode: String? = null
)
