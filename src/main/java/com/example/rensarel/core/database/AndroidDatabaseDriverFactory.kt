/*
 * Builds the Android SQLite driver for RensarelDatabase. It opens the database file named by
 * DATABASE_NAME in the given context, and the driver creates or upgrades it through
 * RensarelDatabase.Schema.
 */
package com.example.rensarel.core.database

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

class AndroidDatabaseDriverFactory(
    private val context: Context,
) : DatabaseDriverFactory {

    override fun createDriver(): SqlDriver {
        return AndroidSqliteDriver(
            schema = RensarelDatabase.Schema,
            context = context,
            name = DATABASE_NAME
        )
    }
}
