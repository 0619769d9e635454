/*
 * Caches a list of accounting objects in identification_accounting_object. Rows are written one at
 * a time with an explicit sortOrder, read back in that order, and removed all at once. The select
 * hands 21 columns, in select order, to a caller's mapper or to
 * SelectIdentificationAccountingObjects; sortOrder is written but never selected. Each write
 * notifies listeners of the table, so a live select re-runs after every insert and after a clear.
 */
package com.example.rensarel.core.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class IdentificationAccountingObjectQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * getString(0)!! requires id to be non-NULL in every row. The other columns may be null, and
   * forWriteOff and requiresRepair are read as Long? rather than Boolean.
   */
  public fun <T : Any> selectIdentificationAccountingObjects(mapper: (
    id: String,
    catalogItemName: String?,
    factoryNumber: String?,
    inventoryNumber: String?,
    barcodeValue: String?,
    organizationName: String?,
    departmentName: String?,
    organizationalUnitName: String?,
    locationName: String?,
    molName: String?,
    exploitingId: String?,
    exploitingName: String?,
    assetTypeName: String?,
    mainImageFileName: String?,
    mainImageUrl: String?,
    mainImageThumbnailUrl: String?,
    accountingObjectStatus: String?,
    accountingObjectStatusName: String?,
    comment: String?,
    forWriteOff: Long?,
    requiresRepair: Long?,
  ) -> T): Query<T> = Query(-1883940410, arrayOf("identification_accounting_object"), driver,
      "IdentificationAccountingObject.sq", "selectIdentificationAccountingObjects", """
  |SELECT id, catalogItemName, factoryNumber, inventoryNumber, barcodeValue, organizationName, departmentName, organizationalUnitName, locationName, molName, exploitingId, exploitingName, assetTypeName, mainImageFileName, mainImageUrl, mainImageThumbnailUrl, accountingObjectStatus, accountingObjectStatusName, comment, forWriteOff, requiresRepair
  |FROM identification_accounting_object
  |ORDER BY sortOrder
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17),
      cursor.getString(18),
      cursor.getLong(19),
      cursor.getLong(20)
    )
  }

  /**
   * Maps each row to the generated row class in the same column order as the select.
   */
  public fun selectIdentificationAccountingObjects(): Query<SelectIdentificationAccountingObjects> =
      selectIdentificationAccountingObjects(::SelectIdentificationAccountingObjects)

  /**
   * sortOrder alone fixes the read order; rows with equal sortOrder come back in an order SQL
   * leaves undefined.
   */
  public fun insertIdentificationAccountingObject(
    id: String,
    sortOrder: Long,
    catalogItemName: String?,
    factoryNumber: String?,
    inventoryNumber: String?,
    barcodeValue: String?,
    organizationName: String?,
    departmentName: String?,
    organizationalUnitName: String?,
    locationName: String?,
    molName: String?,
    exploitingId: String?,
    exploitingName: String?,
    assetTypeName: String?,
    mainImageFileName: String?,
    mainImageUrl: String?,
    mainImageThumbnailUrl: String?,
    accountingObjectStatus: String?,
    accountingObjectStatusName: String?,
    comment: String?,
    forWriteOff: Long?,
    requiresRepair: Long?,
  ): QueryResult<Long> {
    // Twenty-two placeholders are bound by zero-based index in column order, 0 for id through 21
    // for requiresRepair, and the count argument must match them.
    val result = driver.execute(1162593881, """
        |INSERT OR REPLACE INTO identification_accounting_object(id, sortOrder, catalogItemName, factoryNumber, inventoryNumber, barcodeValue, organizationName, departmentName, organizationalUnitName, locationName, molName, exploitingId, exploitingName, assetTypeName, mainImageFileName, mainImageUrl, mainImageThumbnailUrl, accountingObjectStatus, accountingObjectStatusName, comment, forWriteOff, requiresRepair)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 22) {
          bindString(0, id)
          bindLong(1, sortOrder)
          bindString(2, catalogItemName)
          bindString(3, factoryNumber)
          bindString(4, inventoryNumber)
          bindString(5, barcodeValue)
          bindString(6, organizationName)
          bindString(7, departmentName)
          bindString(8, organizationalUnitName)
          bindString(9, locationName)
          bindString(10, molName)
          bindString(11, exploitingId)
          bindString(12, exploitingName)
          bindString(13, assetTypeName)
          bindString(14, mainImageFileName)
          bindString(15, mainImageUrl)
          bindString(16, mainImageThumbnailUrl)
          bindString(17, accountingObjectStatus)
          bindString(18, accountingObjectStatusName)
          bindString(19, comment)
          bindLong(20, forWriteOff)
          bindLong(21, requiresRepair)
        }
    // Notifies once per inserted row. Inside a SQLDelight transaction the notifications are held
    // until commit, so inserting n rows there re-runs a live select once rather than n times.
    notifyQueries(1162593881) { emit ->
      emit("identification_accounting_object")
    }
    return result
  }

  /**
   * Deletes every row with no condition, so the next inserts start from an empty list.
   */
  public fun clearIdentificationAccountingObjects(): QueryResult<Long> {
    val result = driver.execute(-95043311, "DELETE FROM identification_accounting_object", 0)
    notifyQueries(-95043311) { emit ->
      emit("identification_accounting_object")
    }
    return result
  }
}
