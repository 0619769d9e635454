/*
 * Turns user credentials into repository requests and answers session questions from stored state.
 * Sign-in and verification-code requests share one builder, which stamps the terminal id fetched
 * from the repository, a fixed terminal flag and the version code given at construction.
 * toSignInLogin normalizes the login for both, and password change falls back on it when the
 * session has no usable login. The remaining methods delegate straight to the repository.
 */
package com.example.rensarel.feature.authUser.domain

class AuthUserInteractor(
    private val repository: AuthUserRepository,
    private val versionCode: String
) {
    suspend fun signIn(
        credentials: AuthUserCredentials,
        verificationCode: String? = null
    ): SignInResult {
        val terminalId = repository.getTerminalId()
        val request = credentials.toSignInRequest(
            terminalId = terminalId,
            verificationCode = verificationCode
        )
        return repository.signIn(request)
    }

    suspend fun sendVerificationCodeForActiveDirectory(
        credentials: AuthUserCredentials
    ): SendVerificationCodeResult {
        val terminalId = repository.getTerminalId()
        // No verification code is passed here, so the request carries null for it.
        val request = credentials.toSignInRequest(terminalId)
        return repository.sendVerificationCodeForActiveDirectory(request)
    }

    suspend fun changePassword(
        credentials: AuthUserCredentials,
        session: AuthUserSession,
        oldPassword: String,
        newPassword: String
    ): ChangePasswordResult {
        // Prefers the session's trimmed login; a null or blank one falls back to the credentials,
        // e.g. session login "  " with login " ann ", domain "corp" and Active Directory on gives
        // "ann@corp".
        val passwordRequest = ChangePasswordRequest(
            userLogin = session.userLogin
                ?.trim()
                ?.takeIf { it.isNotBlank() }
                ?: credentials.toSignInLogin(),
            oldPassword = oldPassword,
            newPassword = newPassword
        )
        return repository.changePassword(
            request = passwordRequest,
            session = session
        )
    }

    suspend fun save(session: AuthUserSession) {
        repository.save(session)
    }

    suspend fun isAuthorized(): Boolean {
        val session = repository.get() ?: return false
        // A stored session whose access token is null or blank still counts as not authorized.
        return !session.accessToken.isNullOrBlank()
    }

    suspend fun getSavedLogin(): String? {
        val session = repository.get() ?: return null
        val userLogin = session.userLogin?.trim()
        // A whitespace-only stored login is reported as null rather than as an empty string.
        return userLogin?.takeIf { it.isNotBlank() }
    }

    suspend fun ensureTerminalId(): String {
        return repository.getTerminalId()
    }

    suspend fun registerPushNotificationToken() {
        repository.registerPushNotificationToken()
    }

    suspend fun signOut() {
        repository.signOut()
    }

    private fun AuthUserCredentials.toSignInRequest(
        terminalId: String,
        verificationCode: String? = null
    ): AuthUserSignInRequest {
        return AuthUserSignInRequest(
            isActiveDirectory = isActiveDirectory,
            isTerminal = true,
            login = toSignInLogin(),
            password = password,
            terminalId = terminalId,
            tokenFCM = null,
            unionAppVersion = versionCode,
            verificationCode = verificationCode
        )
    }

    private fun AuthUserCredentials.toSignInLogin(): String {
        val normalizedLogin = login.trim()
        val normalizedDomain = domain?.trim().orEmpty()
        // The domain is appended only when Active Directory is on and the trimmed domain is
        // non-blank: login " ann " with domain " corp " gives "ann@corp", while Active Directory
        // off, or a null or "  " domain, gives "ann".
        if (isActiveDirectory && normalizedDomain.isNotBlank()) {
            return "$normalizedLogin@$normalizedDomain"
        }
        return normalizedLogin
    }
}
