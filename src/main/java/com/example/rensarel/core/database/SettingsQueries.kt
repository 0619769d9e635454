/*
 * Keeps app settings as string key/value rows in app_settings. selectSetting uses a custom Query
 * subclass because its SQL takes an argument. That subclass listens on app_settings, and every
 * upsert, delete or clear notifies the table after executing, so each of them re-runs it.
 */
package com.example.rensarel.core.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class SettingsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Gives no row when the key is absent; the !! requires a stored value to be non-NULL.
   */
  public fun selectSetting(key: String): Query<String> = SelectSettingQuery(key) { cursor ->
    cursor.getString(0)!!
  }

  public fun <T : Any> selectAllSettings(mapper: (key: String, value_: String) -> T): Query<T> =
      Query(-1435612064, arrayOf("app_settings"), driver, "Settings.sq", "selectAllSettings",
      "SELECT key, value FROM app_settings") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  public fun selectAllSettings(): Query<App_settings> = selectAllSettings(::App_settings)

  public fun upsertSetting(key: String, value_: String): QueryResult<Long> {
    val result = driver.execute(-1012946337,
        "INSERT OR REPLACE INTO app_settings(key, value) VALUES (?, ?)", 2) {
          bindString(0, key)
          bindString(1, value_)
        }
    notifyQueries(-1012946337) { emit ->
      emit("app_settings")
    }
    return result
  }

  /**
   * Deleting an absent key changes no rows but still notifies listeners.
   */
  public fun deleteSetting(key: String): QueryResult<Long> {
    val result = driver.execute(-1209834651, "DELETE FROM app_settings WHERE key = ?", 1) {
          bindString(0, key)
        }
    notifyQueries(-1209834651) { emit ->
      emit("app_settings")
    }
    return result
  }

  public fun clearSettings(): QueryResult<Long> {
    val result = driver.execute(1537262540, "DELETE FROM app_settings", 0)
    notifyQueries(1537262540) { emit ->
      emit("app_settings")
    }
    return result
  }

  /**
   * It is an inner class so it can use the enclosing driver. The key is kept and bound afresh on
   * every execute, so a re-run after a notification reads the current value for that key.
   */
  private inner class SelectSettingQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("app_settings", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("app_settings", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1858424420, "SELECT value FROM app_settings WHERE key = ?", mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "Settings.sq:selectSetting"
  }
}
