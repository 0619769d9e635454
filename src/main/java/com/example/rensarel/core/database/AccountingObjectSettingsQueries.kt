/*
 * Reads and writes one row of accounting_object_settings, always the one with id = 1, through
 * SQLDelight. The select hands the nine nullable Long flags, in column order, to a caller's mapper
 * or to SelectAccountingObjectSettings. The upsert replaces that row and then notifies listeners
 * on the table so a live select re-runs.
 */
package com.example.rensarel.core.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class AccountingObjectSettingsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Yields no row until the first upsert, since only id = 1 is ever read.
   */
  public fun <T : Any> selectAccountingObjectSettings(mapper: (
    isInventoryNumber: Long?,
    isSerialNumber: Long?,
    isLocation: Long?,
    isMol: Long?,
    isExploiting: Long?,
    isBalanceUnit: Long?,
    isPlant: Long?,
    isStructuralUnit: Long?,
    isBarcode: Long?,
  ) -> T): Query<T> = Query(1298372110, arrayOf("accounting_object_settings"), driver,
      "AccountingObjectSettings.sq", "selectAccountingObjectSettings", """
  |SELECT isInventoryNumber, isSerialNumber, isLocation, isMol, isExploiting, isBalanceUnit, isPlant, isStructuralUnit, isBarcode
  |FROM accounting_object_settings
  |WHERE id = 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getLong(2),
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
      cursor.getLong(8)
    )
  }

  public fun selectAccountingObjectSettings(): Query<SelectAccountingObjectSettings> =
      selectAccountingObjectSettings(::SelectAccountingObjectSettings)

  public fun upsertAccountingObjectSettings(
    isInventoryNumber: Long?,
    isSerialNumber: Long?,
    isLocation: Long?,
    isMol: Long?,
    isExploiting: Long?,
    isBalanceUnit: Long?,
    isPlant: Long?,
    isStructuralUnit: Long?,
    isBarcode: Long?,
  ): QueryResult<Long> {
    // The literal id 1 keeps every write on the row the select reads. A null argument stores NULL
    // rather than keeping the old value.
    val result = driver.execute(-746159213, """
        |INSERT OR REPLACE INTO accounting_object_settings(id, isInventoryNumber, isSerialNumber, isLocation, isMol, isExploiting, isBalanceUnit, isPlant, isStructuralUnit, isBarcode)
        |VALUES (1, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindLong(0, isInventoryNumber)
          bindLong(1, isSerialNumber)
          bindLong(2, isLocation)
          bindLong(3, isMol)
          bindLong(4, isExploiting)
          bindLong(5, isBalanceUnit)
          bindLong(6, isPlant)
          bindLong(7, isStructuralUnit)
          bindLong(8, isBarcode)
        }
    // Runs after execute, so listeners see the new values when they re-query.
    notifyQueries(-746159213) { emit ->
      emit("accounting_object_settings")
    }
    return result
  }
}
