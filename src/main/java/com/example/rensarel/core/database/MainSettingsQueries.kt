/*
 * Uses the same single-row pattern for main settings. The selects read mainMenu,
 * operationSystemVersion and device from the row with id 1, mapped to a caller's type or to
 * SelectMainSettings. upsertMainSettings rewrites that row, then notifies main_settings listeners
 * so active queries re-run.
 */
package com.example.rensarel.core.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class MainSettingsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> selectMainSettings(mapper: (
    mainMenu: String?,
    operationSystemVersion: String?,
    device: String?,
  ) -> T): Query<T> = Query(-1204510835, arrayOf("main_settings"), driver, "MainSettings.sq",
      "selectMainSettings", """
  |SELECT mainMenu, operationSystemVersion, device
  |FROM main_settings
  |WHERE id = 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  public fun selectMainSettings(): Query<SelectMainSettings> = selectMainSettings { mainMenu, operationSystemVersion, device ->
    SelectMainSettings(
      mainMenu,
      operationSystemVersion,
      device
    )
  }

  public fun upsertMainSettings(
    mainMenu: String?,
    operationSystemVersion: String?,
    device: String?,
  ): QueryResult<Long> {
    // The id is fixed at 1, so repeated upserts target one row; every column is overwritten, with
    // NULL where an argument is null.
    val result = driver.execute(530632512, """
        |INSERT OR REPLACE INTO main_settings(id, mainMenu, operationSystemVersion, device)
        |VALUES (1, ?, ?, ?)
        """.trimMargin(), 3) {
          // Bind indexes are zero-based and match the question marks in order.
          bindString(0, mainMenu)
          bindString(1, operationSystemVersion)
          bindString(2, device)
        }
    notifyQueries(530632512) { emit ->
      emit("main_settings")
    }
    return result
  }
}
