/*
 * Implements SettingsDao as a thin pass-through to the settings queries, one query call per
 * operation; getAll collects rows into pairs, and toMap keeps the last value when a key repeats.
 */
package com.example.rensarel.core.database

public class SqlDelightSettingsDao(
  database: RensarelDatabase,
) : SettingsDao {
  private val queries: SettingsQueries = database.settingsQueries

  override fun save(key: String, value: String) {
    queries.upsertSetting(key, value)
  }

  override fun `get`(key: String): String? =
      queries.selectSetting(key).executeAsOneOrNull()

  override fun getAll(): Map<String, String> =
      queries.selectAllSettings { key, value ->
    Pair(key, value)
  }.executeAsList().toMap()

  override fun delete(key: String) {
    queries.deleteSetting(key)
  }

  override fun clear() {
    queries.clearSettings()
  }
}
