/*
 * Fixes the database file name as a compile-time constant for this package.
 */
package com.example.rensarel.core.database

const val DATABASE_NAME = "rensarel.db"
