package com.example.rensarel.core.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.example.rensarel.core.database.database.schema
import com.example.rensarel.core.database.database.newInstance

public interface RensarelDatabase : Transacter {
  public val accountingObjectImageQueries: AccountingObjectImageQueries

  public val accountingObjectSettingsQueries: AccountingObjectSettingsQueries

  public val authServerQueries: AuthServerQueries

  public val authUserQueries: AuthUserQueries

  public val configEmployeeQueries: ConfigEmployeeQueries

  public val identificationAccountingObjectQueries: IdentificationAccountingObjectQueries

  public val inventorySettingsQueries: InventorySettingsQueries

  public val mainSettingsQueries: MainSettingsQueries

  public val serverPermissionsQueries: ServerPermissionsQueries

  public val settingsQueries: SettingsQueries

  public companion object {
    /**
     * Read through a getter, so schema is read again on every access rather than cached.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = RensarelDatabase::class.schema

    /**
     * Lets callers write RensarelDatabase(driver) like a constructor call; newInstance builds the
     * actual instance.
     */
    public operator fun invoke(driver: SqlDriver): RensarelDatabase =
        RensarelDatabase::class.newInstance(driver)
  }
}
