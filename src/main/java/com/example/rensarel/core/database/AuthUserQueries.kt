/*
 * Stores and reads the single auth_user row at id 1, holding tokens, the login and two numeric
 * flags. Reads go through a Query that hands each cursor row to a mapper lambda. Each write first
 * runs driver.execute and then calls notifyQueries for auth_user, so observers of that table
 * re-query. Two ways of clearing are offered: one blanks every column except userLogin and keeps
 * the row, the other removes the row.
 */
package com.example.rensarel.core.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class AuthUserQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Every column is nullable, so no cursor value is asserted and NULLs reach the mapper unchanged.
   * If no row exists, the Query yields no result at all, not a row of nulls.
   */
  public fun <T : Any> selectAuthUser(mapper: (
    accessToken: String?,
    refreshToken: String?,
    userLogin: String?,
    verificationCodeRequired: Long?,
    temporaryPassword: Long?,
  ) -> T): Query<T> = Query(-2045677829, arrayOf("auth_user"), driver, "AuthUser.sq",
      "selectAuthUser", """
  |SELECT accessToken, refreshToken, userLogin, verificationCodeRequired, temporaryPassword
  |FROM auth_user
  |WHERE id = 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3),
      cursor.getLong(4)
    )
  }

  /**
   * Uses the SelectAuthUser constructor as the mapper, so its parameter order must match the five
   * selected columns.
   */
  public fun selectAuthUser(): Query<SelectAuthUser> = selectAuthUser(::SelectAuthUser)

  public fun upsertAuthUser(
    accessToken: String?,
    refreshToken: String?,
    userLogin: String?,
    verificationCodeRequired: Long?,
    temporaryPassword: Long?,
  ): QueryResult<Long> {
    // The fixed id 1 makes repeated upserts replace one row. Columns 3 and 4 are bound with
    // bindLong, which matches their Long? parameter type.
    val result = driver.execute(261582894, """
        |INSERT OR REPLACE INTO auth_user(id, accessToken, refreshToken, userLogin, verificationCodeRequired, temporaryPassword)
        |VALUES (1, ?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          bindString(0, accessToken)
          bindString(1, refreshToken)
          bindString(2, userLogin)
          bindLong(3, verificationCodeRequired)
          bindLong(4, temporaryPassword)
        }
    notifyQueries(261582894) { emit ->
      emit("auth_user")
    }
    return result
  }

  /**
   * userLogin is left untouched, so a later select still returns the login with null tokens and
   * flags.
   */
  public fun clearAuthUserExceptLogin(): QueryResult<Long> {
    val result = driver.execute(-303866884, """
        |UPDATE auth_user
        |SET accessToken = NULL,
        |    refreshToken = NULL,
        |    verificationCodeRequired = NULL,
        |    temporaryPassword = NULL
        |WHERE id = 1
        """.trimMargin(), 0)
    notifyQueries(-303866884) { emit ->
      emit("auth_user")
    }
    return result
  }

  /**
   * Removes the whole row, login included; afterwards selectAuthUser returns nothing until the
   * next upsert.
   */
  public fun deleteAuthUser(): QueryResult<Long> {
    val result = driver.execute(-755982166, """
        |DELETE FROM auth_user
        |WHERE id = 1
        """.trimMargin(), 0)
    notifyQueries(-755982166) { emit ->
      emit("auth_user")
    }
    return result
  }
}
