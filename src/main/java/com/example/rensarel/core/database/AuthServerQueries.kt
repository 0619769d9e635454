/*
 * Stores and reads one auth_server row, always addressed as id 1, through the given SqlDriver. The
 * select builds a Query that maps each cursor row through a caller-supplied lambda. Each write
 * runs driver.execute first and then notifyQueries with the auth_server table name, so live Query
 * objects registered on that table are told to re-run.
 */
package com.example.rensarel.core.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class AuthServerQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Host and port are read with non-null assertions, so a stored NULL in either column throws
   * here. Protocol is passed on as nullable.
   */
  public fun <T : Any> selectAuthServer(mapper: (
    protocol: String?,
    host: String,
    port: Long,
  ) -> T): Query<T> = Query(1993880875, arrayOf("auth_server"), driver, "AuthServer.sq",
      "selectAuthServer", """
  |SELECT protocol, host, port
  |FROM auth_server
  |WHERE id = 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun selectAuthServer(): Query<SelectAuthServer> = selectAuthServer(::SelectAuthServer)

  public fun upsertAuthServer(
    protocol: String?,
    host: String,
    port: Long,
  ): QueryResult<Long> {
    // Because INSERT OR REPLACE always targets id 1, a second upsert overwrites the same row
    // instead of adding one. The bind indices 0, 1 and 2 match the three placeholders in order.
    val result = driver.execute(-1226656354, """
        |INSERT OR REPLACE INTO auth_server(id, protocol, host, port)
        |VALUES (1, ?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, protocol)
          bindString(1, host)
          bindLong(2, port)
        }
    notifyQueries(-1226656354) { emit ->
      emit("auth_server")
    }
    return result
  }

  /**
   * Only protocol is set to NULL; host and port keep their values. If no row with id 1 exists,
   * zero rows change.
   */
  public fun clearAuthServerExceptHostPort(): QueryResult<Long> {
    val result = driver.execute(1171323990, """
        |UPDATE auth_server
        |SET protocol = NULL
        |WHERE id = 1
        """.trimMargin(), 0)
    notifyQueries(1171323990) { emit ->
      emit("auth_server")
    }
    return result
  }
}
