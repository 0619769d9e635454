/*
 * Serializable holder of a user login with old and new password strings.
 */
package com.example.rensarel.core.network.authUser

import kotlinx.serialization.Serializable

@Serializable
class ChangePasswordDto(
    val userLogin: String,
    val oldPassword: String,
    val newPassword: String
)
