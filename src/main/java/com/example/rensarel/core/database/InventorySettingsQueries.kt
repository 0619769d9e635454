/*
 * Reads and writes one inventory settings row, the one with id 1, through a SQLDelight driver. The
 * select methods build a Query that maps the three nullable integer columns either into a
 * caller-supplied type or into SelectInventorySettings. The upsert writes all three values into
 * that same row, then notifies listeners of the inventory_settings table so that any live
 * selectInventorySettings query is told to re-run.
 */
package com.example.rensarel.core.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class InventorySettingsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> selectInventorySettings(mapper: (
    isAutoSave: Long?,
    isConfirmStatusChanged: Long?,
    isHideEmptyEntity: Long?,
  ) -> T): Query<T> = Query(-923652319, arrayOf("inventory_settings"), driver,
      "InventorySettings.sq", "selectInventorySettings", """
  |SELECT
  |    isAutoSave,
  |    isConfirmStatusChanged,
  |    isHideEmptyEntity
  |FROM inventory_settings
  |WHERE id = 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getLong(2)
    )
  }

  public fun selectInventorySettings(): Query<SelectInventorySettings> = selectInventorySettings { isAutoSave, isConfirmStatusChanged, isHideEmptyEntity ->
    SelectInventorySettings(
      isAutoSave,
      isConfirmStatusChanged,
      isHideEmptyEntity
    )
  }

  public fun upsertInventorySettings(
    isAutoSave: Long?,
    isConfirmStatusChanged: Long?,
    isHideEmptyEntity: Long?,
  ): QueryResult<Long> {
    // INSERT OR REPLACE sets all three columns at once, so a null argument stores NULL rather than
    // keeping the old value.
    val result = driver.execute(-1975593138, """
        |INSERT OR REPLACE INTO inventory_settings(
        |    id,
        |    isAutoSave,
        |    isConfirmStatusChanged,
        |    isHideEmptyEntity
        |)
        |VALUES (1, ?, ?, ?)
        """.trimMargin(), 3) {
          bindLong(0, isAutoSave)
          bindLong(1, isConfirmStatusChanged)
          bindLong(2, isHideEmptyEntity)
        }
    // Notification follows the write so re-run queries see the new row; it reuses the identifier
    // passed to execute.
    notifyQueries(-1975593138) { emit ->
      emit("inventory_settings")
    }
    return result
  }
}
