/*
 * Serializable sign-in reply with tokens, user login and verification or temporary-password flags.
 */
package com.example.rensarel.core.network.authUser

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds even when the reply leaves any of them out.
 */
@Serializable
class SignInResponse (
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val userLogin: String? = null,
    val verificationCodeRequired: Boolean? = null,
    val temporaryPassword: Boolean? = null
)
