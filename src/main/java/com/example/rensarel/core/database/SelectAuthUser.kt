/*
 * Groups nullable access and refresh tokens, a login and two Long values into one immutable value
 * object.
 */
package com.example.rensarel.core.database

data class SelectAuthUser(
    val accessToken: String?,
    val refreshToken: String?,
    val userLogin: String?,
    val verificationCodeRequired: Long?,
    val temporaryPassword: Long?,
)
