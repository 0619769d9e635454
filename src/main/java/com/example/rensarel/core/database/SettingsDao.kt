/*
 * Key-value storage contract for string settings: save, lookup, listing, single delete and clear.
 */
package com.example.rensarel.core.database

public interface SettingsDao {
  public fun save(key: String, value: String)

  public fun `get`(key: String): String?

  public fun getAll(): Map<String, String>

  public fun delete(key: String)

  public fun clear()
}
