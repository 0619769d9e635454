/*
 * Wraps SQL statements on the server_permissions table: a mapped select of all rows, a count-based
 * permission check, an upsert and a full delete. Each write runs through the driver and then
 * notifies listeners of server_permissions, so live queries on that table, including the
 * permission check, re-run. The check builds its SQL per execution so that null arguments still
 * match.
 */
package com.example.rensarel.core.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

public class ServerPermissionsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Column 0 is read with !!, so a row with a null id throws; model and action pass through as
   * nullable.
   */
  public fun <T : Any> selectServerPermissions(mapper: (
    id: String,
    model: String?,
    action: String?,
  ) -> T): Query<T> = Query(-1_171_359_263, arrayOf("server_permissions"), driver,
      "ServerPermissions.sq", "selectServerPermissions",
      "SELECT id, model, action${'\n'}FROM server_permissions") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  public fun selectServerPermissions(): Query<Server_permissions> = selectServerPermissions(::Server_permissions)

  /**
   * COUNT(*) always yields exactly one row, so the non-null assertion holds; a value above zero
   * means a matching row exists.
   */
  public fun hasServerPermission(model: String?, action: String?): Query<Long> =
      HasServerPermissionQuery(model, action) { cursor ->
    cursor.getLong(0)!!
  }

  public fun upsertServerPermission(
    id: String,
    model: String?,
    action: String?,
  ): QueryResult<Long> {
    // INSERT OR REPLACE turns a conflicting insert into a replacement of the existing row instead
    // of an error.
    val result = driver.execute(-2_011_382_011,
        """
        |INSERT OR REPLACE INTO server_permissions(id, model, action)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, id)
          bindString(1, model)
          bindString(2, action)
        }
    notifyQueries(-2_011_382_011) { emit ->
      emit("server_permissions")
    }
    return result
  }

  public fun clearServerPermissions(): QueryResult<Long> {
    val result = driver.execute(457_533_624, """DELETE FROM server_permissions""", 0)
    notifyQueries(457_533_624) { emit ->
      emit("server_permissions")
    }
    return result
  }

  private inner class HasServerPermissionQuery<out T : Any>(
    public val model: String?,
    public val action: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("server_permissions", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("server_permissions", listener = listener)
    }

    /**
     * The identifier is null because the SQL text varies with argument nullness; = never matches
     * NULL, so a null argument switches to IS, e.g. model null and action "edit" give WHERE model
     * IS ? AND action = ?.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT COUNT(*)
    |FROM server_permissions
    |WHERE model ${ if (model == null) "IS" else "=" } ? AND action ${ if (action != null) "=" else "IS" } ?
    """.trimMargin(), mapper, 2) {
      bindString(0, model)
      bindString(1, action)
    }

    override fun toString(): String = "ServerPermissions.sq:hasServerPermission"
  }
}
