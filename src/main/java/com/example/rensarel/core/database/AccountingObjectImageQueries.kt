/*
 * Runs the SQL for the accounting_object_image table: a live select of one object's non-deleted
 * images, an upsert, and a soft delete. Both writes call notifyQueries with the table name. The
 * select query registers its listeners under that same name, so open select queries are told to
 * re-run after either write.
 */
package com.example.rensarel.core.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class AccountingObjectImageQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The mapper receives columns in the SELECT order: id, accountingObjectId, deleted. The non-null
   * assertions assume that none of these columns is ever null.
   */
  public fun <T : Any> selectAccountingObjectImages(accountingObjectId: String, mapper: (
    id: String,
    accountingObjectId: String,
    deleted: Long,
  ) -> T): Query<T> = SelectAccountingObjectImagesQuery(accountingObjectId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun selectAccountingObjectImages(accountingObjectId: String): Query<Accounting_object_image>
      = selectAccountingObjectImages(accountingObjectId) { id, accountingObjectId_, deleted ->
    Accounting_object_image(
      id,
      accountingObjectId_,
      deleted
    )
  }

  public fun upsertAccountingObjectImage(
    id: String,
    accountingObjectId: String,
    deleted: Long,
  ): QueryResult<Long> {
    // INSERT OR REPLACE replaces any existing row that conflicts on a unique key rather than
    // failing.
    val result = driver.execute(-1176162994, """
        |INSERT OR REPLACE INTO accounting_object_image(id, accountingObjectId, deleted)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, id)
          bindString(1, accountingObjectId)
          bindLong(2, deleted)
        }
    notifyQueries(-1176162994) { emit ->
      emit("accounting_object_image")
    }
    return result
  }

  public fun deleteAccountingObjectImage(id: String): QueryResult<Long> {
    // The row is kept and only its flag changes. The select's deleted = 0 filter then hides it
    // from results.
    val result = driver.execute(-328751534,
        """UPDATE accounting_object_image
    |SET deleted = 1
    |WHERE id = ?""".trimMargin(), 1) {
          bindString(0, id)
        }
    notifyQueries(-328751534) { emit ->
      emit("accounting_object_image")
    }
    return result
  }

  private inner class SelectAccountingObjectImagesQuery<out T : Any>(
    public val accountingObjectId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accounting_object_image", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accounting_object_image", listener = listener)
    }

    /**
     * Rows come back sorted by the id string in descending order, and only those with deleted = 0
     * for the bound object.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1503269106, """SELECT id, accountingObjectId, deleted
    |FROM accounting_object_image
    |WHERE accountingObjectId = ? AND deleted = 0
    |ORDER BY id DESC""".trimMargin(), mapper, 1) {
      bindString(0, accountingObjectId)
    }

    override fun toString(): String = "AccountingObjectImage.sq:selectAccountingObjectImages"
  }
}
