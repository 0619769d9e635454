/*
 * Abstracts authentication operations: sign-in, verification codes, password change, session
 * storage, terminal id, push token registration and sign-out. get may return null, which the
 * interactor treats as not authorized.
 */
package com.example.rensarel.feature.authUser.domain

interface AuthUserRepository {
    suspend fun signIn(request: AuthUserSignInRequest): SignInResult
    suspend fun sendVerificationCodeForActiveDirectory(request: AuthUserSignInRequest): SendVerificationCodeResult
    suspend fun changePassword(request: ChangePasswordRequest, session: AuthUserSession): ChangePasswordResult
    suspend fun save(session: AuthUserSession)
    suspend fun get(): AuthUserSession?
    suspend fun getTerminalId(): String
    suspend fun registerPushNotificationToken()
    suspend fun signOut()
}
