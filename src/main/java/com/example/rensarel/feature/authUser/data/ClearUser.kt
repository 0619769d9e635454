/*
 * Delegates clearing stored user data to authUserDao.clearExceptUserLogin.
 */
package com.example.rensarel.feature.authUser.data

internal suspend fun AuthUserRepositoryImpl.clearUser() {
    authUserDao.clearExceptUserLogin()
}
