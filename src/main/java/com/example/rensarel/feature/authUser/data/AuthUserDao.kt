/*
 * Stores and reads back one auth session; the partial clear keeps the login.
 */
package com.example.rensarel.feature.authUser.data

import com.example.rensarel.feature.authUser.domain.AuthUserSession

interface AuthUserDao {
    fun save(session: AuthUserSession)
    fun get(): AuthUserSession?
    fun clearExceptUserLogin()
}
