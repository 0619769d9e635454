/*
 * Persists AuthUserSession through the generated authUserQueries: save upserts the row with the
 * Boolean flags stored as numbers, get maps the row back through mapToUserSession, and
 * clearExceptUserLogin delegates to a query that keeps the login.
 */
package com.example.rensarel.feature.authUser.data

import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.feature.authUser.domain.AuthUserSession

class AuthUserDaoImpl(
    database: RensarelDatabase
) : AuthUserDao {

    private val queries = database.authUserQueries

    override fun save(session: AuthUserSession) {
        // A flag equal to true is stored as 1, while false and null are both stored as 0.
        queries.upsertAuthUser(
            accessToken = session.accessToken,
            refreshToken = session.refreshToken,
            userLogin = session.userLogin,
            verificationCodeRequired = if (session.verificationCodeRequired == true) 1L else 0L,
            temporaryPassword = if (session.temporaryPassword == true) 1L else 0L
        )
    }

    override fun get(): AuthUserSession? {
        // Returns null when no row exists; executeAsOneOrNull throws if the query returns more
        // than one row.
        return queries.selectAuthUser(::mapToUserSession)
            .executeAsOneOrNull()
    }

    override fun clearExceptUserLogin() {
        queries.clearAuthUserExceptLogin()
    }

    /**
     * Маппер: превращает строку из БД в доменную модель.
     * Здесь же приводим nullable Long (Long?) к Boolean.
     */
    private fun mapToUserSession(
        access_token: String?,
        refresh_token: String?,
        user_login: String?,
        verification_code_required: Long?,
        temporary_password: Long?
    ): AuthUserSession {
        // A null column is not equal to 0L, so it reads back as true; only a stored 0 gives false.
        return AuthUserSession(
            accessToken = access_token,
            refreshToken = refresh_token,
            userLogin = user_login,
            verificationCodeRequired = verification_code_required != 0L,
            temporaryPassword = temporary_password != 0L
        )
    }
}
