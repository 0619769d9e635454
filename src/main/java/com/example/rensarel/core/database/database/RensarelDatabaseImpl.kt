/*
 * Builds the database object that hands out every query set over one SqlDriver and carries the
 * schema used to create or upgrade the SQLite file. Schema.create lays down all ten tables at once
 * for an empty database. Schema.migrate, for an older stored version, only ever adds the
 * identification_accounting_object table and lets AfterVersion callbacks run between steps. All
 * query objects and the transaction support share the one driver passed in at construction.
 */
package com.example.rensarel.core.database.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.example.rensarel.core.database.AccountingObjectImageQueries
import com.example.rensarel.core.database.AccountingObjectSettingsQueries
import com.example.rensarel.core.database.AuthServerQueries
import com.example.rensarel.core.database.AuthUserQueries
import com.example.rensarel.core.database.ConfigEmployeeQueries
import com.example.rensarel.core.database.IdentificationAccountingObjectQueries
import com.example.rensarel.core.database.InventorySettingsQueries
import com.example.rensarel.core.database.MainSettingsQueries
import com.example.rensarel.core.database.ServerPermissionsQueries
import com.example.rensarel.core.database.SettingsQueries
import com.example.rensarel.core.database.RensarelDatabase

/**
 * Every query property is built once, eagerly, from the same driver that TransacterImpl receives,
 * so statements from any of them share one connection source and can be grouped in this object's
 * transaction calls.
 */
internal class RensarelDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), RensarelDatabase {
  public override val accountingObjectImageQueries: AccountingObjectImageQueries =
      AccountingObjectImageQueries(driver)

  public override val accountingObjectSettingsQueries: AccountingObjectSettingsQueries =
      AccountingObjectSettingsQueries(driver)

  public override val authServerQueries: AuthServerQueries = AuthServerQueries(driver)

  public override val authUserQueries: AuthUserQueries = AuthUserQueries(driver)

  public override val configEmployeeQueries: ConfigEmployeeQueries = ConfigEmployeeQueries(driver)

  public override val identificationAccountingObjectQueries:
      IdentificationAccountingObjectQueries =
      IdentificationAccountingObjectQueries(driver)

  public override val inventorySettingsQueries: InventorySettingsQueries =
      InventorySettingsQueries(driver)

  public override val mainSettingsQueries: MainSettingsQueries = MainSettingsQueries(driver)

  public override val serverPermissionsQueries: ServerPermissionsQueries =
      ServerPermissionsQueries(driver)

  public override val settingsQueries: SettingsQueries = SettingsQueries(driver)

  /**
   * Describes schema version 2; create and migrate must end with the same set of tables, so a
   * table added to create also needs a matching step in migrateInternal and a higher version.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Runs each CREATE TABLE with no cache identifier and zero bound parameters, in the order
    // written; no table refers to another, so the order carries no constraint, but a table that
    // already exists makes its statement fail since no IF NOT EXISTS is used.
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null,
          """
          |CREATE TABLE accounting_object_image (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    accountingObjectId TEXT NOT NULL,
          |    deleted INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Flag columns are nullable integers defaulting to 0, so a row inserted with only id reads
      // every flag as 0.
      driver.execute(null,
          """
          |CREATE TABLE accounting_object_settings (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    isInventoryNumber INTEGER DEFAULT 0,
          |    isSerialNumber INTEGER DEFAULT 0,
          |    isLocation INTEGER DEFAULT 0,
          |    isMol INTEGER DEFAULT 0,
          |    isExploiting INTEGER DEFAULT 0,
          |    isBalanceUnit INTEGER DEFAULT 0,
          |    isPlant INTEGER DEFAULT 0,
          |    isStructuralUnit INTEGER DEFAULT 0,
          |    isBarcode INTEGER DEFAULT 0
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE auth_server (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    protocol TEXT,
          |    host TEXT NOT NULL,
          |    port INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE auth_user (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    accessToken TEXT,
          |    refreshToken TEXT,
          |    userLogin TEXT,
          |    verificationCodeRequired INTEGER,
          |    temporaryPassword INTEGER
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE config_employee (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    catalogItemName TEXT,
          |    structuralUnitId TEXT,
          |    balanceUnitId TEXT,
          |    nfc TEXT,
          |    email TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE identification_accounting_object (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    sortOrder INTEGER NOT NULL,
          |    catalogItemName TEXT,
          |    factoryNumber TEXT,
          |    inventoryNumber TEXT,
          |    barcodeValue TEXT,
          |    organizationName TEXT,
          |    departmentName TEXT,
          |    organizationalUnitName TEXT,
          |    locationName TEXT,
          |    molName TEXT,
          |    exploitingId TEXT,
          |    exploitingName TEXT,
          |    assetTypeName TEXT,
          |    mainImageFileName TEXT,
          |    mainImageUrl TEXT,
          |    mainImageThumbnailUrl TEXT,
          |    accountingObjectStatus TEXT,
          |    accountingObjectStatusName TEXT,
          |    comment TEXT,
          |    forWriteOff INTEGER,
          |    requiresRepair INTEGER
          |)
          """.trimMargin(), 0)
      // Unlike accounting_object_settings, these flags default to 1 when a row is inserted without
      // them.
      driver.execute(null,
          """
          |CREATE TABLE inventory_settings (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    isAutoSave INTEGER DEFAULT 1,
          |    isConfirmStatusChanged INTEGER DEFAULT 1,
          |    isHideEmptyEntity INTEGER DEFAULT 1
          |)
          """.trimMargin(), 0)
      // mainMenu falls back to the text CompactGrid when omitted.
      driver.execute(null,
          """
          |CREATE TABLE main_settings (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    mainMenu TEXT DEFAULT 'CompactGrid',
          |    operationSystemVersion TEXT,
          |    device TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE server_permissions (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    model TEXT,
          |    action TEXT
          |)
          """.trimMargin(), 0)
      // Key/value store; inserting a second row with an existing key violates the primary key.
      driver.execute(null,
          """
          |CREATE TABLE app_settings (
          |    key TEXT NOT NULL PRIMARY KEY,
          |    value TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Applies each schema step whose starting version lies in [oldVersion, newVersion); with a
    // single step, it creates identification_accounting_object only when oldVersion is at most 1
    // and newVersion is above 1, so ranges such as (2, 3) or (0, 1) do nothing.
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      if (oldVersion <= 1L && newVersion > 1L) {
        // The column list matches the one in create exactly, so upgraded and freshly created files
        // hold the same table.
        driver.execute(null,
            """
            |CREATE TABLE identification_accounting_object (
            |    id TEXT NOT NULL PRIMARY KEY,
            |    sortOrder INTEGER NOT NULL,
            |    catalogItemName TEXT,
            |    factoryNumber TEXT,
            |    inventoryNumber TEXT,
            |    barcodeValue TEXT,
            |    organizationName TEXT,
            |    departmentName TEXT,
            |    organizationalUnitName TEXT,
            |    locationName TEXT,
            |    molName TEXT,
            |    exploitingId TEXT,
            |    exploitingName TEXT,
            |    assetTypeName TEXT,
            |    mainImageFileName TEXT,
            |    mainImageUrl TEXT,
            |    mainImageThumbnailUrl TEXT,
            |    accountingObjectStatus TEXT,
            |    accountingObjectStatusName TEXT,
            |    comment TEXT,
            |    forWriteOff INTEGER,
            |    requiresRepair INTEGER
            |)
            """.trimMargin(), 0)
      }
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Migrate up to each callback's version in order, run the callback, then finish the rest.
      var lastVersion = oldVersion
      // Only callbacks whose afterVersion falls in [oldVersion, newVersion) run, lowest first;
      // e.g. old 0, new 2, callback at 0: migrateInternal(0, 1) does nothing, the callback runs,
      // lastVersion becomes 1, and the final step creates the table.
      callbacks.filter { oldVersion <= it.afterVersion && it.afterVersion < newVersion}.sortedBy {
          it.afterVersion }.forEach { callback ->
        migrateInternal(driver, lastVersion, callback.afterVersion + 1)
        callback.block(driver)
        // Records that everything up to afterVersion + 1 is done, so the next migrateInternal call
        // starts there and no step is applied twice.
        lastVersion = callback.afterVersion + 1
      }
      // With no matching callbacks lastVersion is still oldVersion, so this single call does the
      // whole upgrade, e.g. 1 to 2 creates identification_accounting_object.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }

    // Current schema version, the target of both create and migrate.
    public override val version: Long
      get() = 2L
  }
}
