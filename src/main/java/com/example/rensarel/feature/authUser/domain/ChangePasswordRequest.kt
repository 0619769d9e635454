/*
 * Carries a password change: the target login plus the old and new passwords.
 */
package com.example.rensarel.feature.authUser.domain

class ChangePasswordRequest(
    val userLogin: String,
    val oldPassword: String,
    val newPassword: String
)
