/*
 * Holds raw sign-in input; the domain matters only when Active Directory is on.
 */
package com.example.rensarel.feature.authUser.domain

class AuthUserCredentials(
    val login: String,
    val password: String,
    val isActiveDirectory: Boolean,
    val domain: String?
)
