/*
 * Serializable sign-in request body with credentials, terminal details and app version.
 */
package com.example.rensarel.core.network.authUser

import kotlinx.serialization.Serializable

/**
 * Callers may omit tokenFCM and verificationCode, which default to null; all other fields are
 * required.
 */
@Serializable
class SignInDto(
    val isTerminal: Boolean,
    val login: String,
    val password: String,
    val terminalId: String,
    val tokenFCM: String? = null,
    val unionAppVersion: String,
    val verificationCode: String? = null
)
