/*
 * Leaves creation of the SQLDelight SqlDriver to each implementation of the interface below.
 */
package com.example.rensarel.core.database

import app.cash.sqldelight.db.SqlDriver

interface DatabaseDriverFactory {
    fun createDriver(): SqlDriver
}
