/*
 * Carries one measurement unit record through kotlinx serialization, with its insert and update
 * dates kept as plain strings rather than parsed.
 */
package com.example.rensarel.core.network.measurementUnit

import kotlinx.serialization.Serializable

/**
 * Decoding requires id and deleted; any other key may be missing and then takes its null default.
 */
@Serializable
class MeasurementUnitDto(
    val id: String,
    val deleted: Boolean,
    val dateInsert: String?=null,
    val dateUpdate: String?=null,
    val version: Int?=null,
    val catalogItemName: String?=null,
    val code: String?=null,
    val userInserted: String?=null,
    val userUpdated: String?=null,
    val fullName: String?=null,
    val name: String?=null,
    val measurementClassifier: String?=null,
    val byDefault: Boolean?=null
)
