/*
 * Reads and writes config_employee rows through a SqlDriver, using the same pattern as the other
 * query classes. Here, though, the id comes from the caller instead of being fixed. Because of
 * that, upserts with different ids add separate rows, while an upsert with an existing id replaces
 * that row. The select reads back one row with LIMIT 1 and no ORDER BY, so when several rows
 * exist, the query does not fix which one is returned. The clear step deletes every row in the
 * table.
 */
package com.example.rensarel.core.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class ConfigEmployeeQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Only id is asserted non-null; the other five columns pass through as nullable strings.
   */
  public fun <T : Any> selectConfigEmployee(mapper: (
    id: String,
    catalogItemName: String?,
    structuralUnitId: String?,
    balanceUnitId: String?,
    nfc: String?,
    email: String?,
  ) -> T): Query<T> = Query(-62641483, arrayOf("config_employee"), driver, "ConfigEmployee.sq",
      "selectConfigEmployee", """
  |SELECT id, catalogItemName, structuralUnitId, balanceUnitId, nfc, email
  |FROM config_employee
  |LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5)
    )
  }

  /**
   * Maps each row directly to the table's own Config_employee type, whose field order matches the
   * selected columns.
   */
  public fun selectConfigEmployee(): Query<Config_employee> =
      selectConfigEmployee(::Config_employee)

  public fun upsertConfigEmployee(
    id: String,
    catalogItemName: String?,
    structuralUnitId: String?,
    balanceUnitId: String?,
    nfc: String?,
    email: String?,
  ): QueryResult<Long> {
    // All six values are bound as strings at indices 0 to 5, in the order of the placeholders.
    val result = driver.execute(962804136, """
        |INSERT OR REPLACE INTO config_employee(id, catalogItemName, structuralUnitId, balanceUnitId, nfc, email)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindString(0, id)
          bindString(1, catalogItemName)
          bindString(2, structuralUnitId)
          bindString(3, balanceUnitId)
          bindString(4, nfc)
          bindString(5, email)
        }
    notifyQueries(962804136) { emit ->
      emit("config_employee")
    }
    return result
  }

  public fun clearConfigEmployee(): QueryResult<Long> {
    // This DELETE has no WHERE clause, so it empties the table, and the statement takes no bound
    // parameters.
    val result = driver.execute(1680984084, "DELETE FROM config_employee", 0)
    notifyQueries(1680984084) { emit ->
      emit("config_employee")
    }
    return result
  }
}
