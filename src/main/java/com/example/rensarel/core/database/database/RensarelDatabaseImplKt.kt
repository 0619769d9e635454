/*
 * Exposes the schema and a constructor for the internal database class as extensions on
 * RensarelDatabase::class.
 */
@file:JvmName("RensarelDatabaseImplKt")

package com.example.rensarel.core.database.database

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.example.rensarel.core.database.RensarelDatabase

import kotlin.reflect.KClass

/**
 * Lets callers write RensarelDatabase::class.schema; every call returns the same Schema object.
 */
internal val KClass<RensarelDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = RensarelDatabaseImpl.Schema

/**
 * Each call builds a new instance with fresh query objects over the given driver.
 */
internal fun KClass<RensarelDatabase>.newInstance(driver: SqlDriver): RensarelDatabase =
    RensarelDatabaseImpl(driver)
