/*
 * Holds the tokens and login from a sign-in; every field is nullable and defaults to null.
 */
package com.example.rensarel.feature.authUser.domain

class AuthUserSession(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val userLogin: String? = null,
    val verificationCodeRequired: Boolean? = null,
    val temporaryPassword: Boolean? = null
)
