/*
 * Carries one balance unit record for kotlinx.serialization; only id and deleted must be present
 * in the input, and every other field falls back to null when missing.
 */
package com.example.rensarel.core.network.balanceUnit

import kotlinx.serialization.Serializable

/**
 * The dates stay raw strings with no parsing here, and as a plain class rather than a data class
 * it has no generated equals or copy.
 */
@Serializable
class BalanceUnitDto (
    val id: String,
    val deleted: Boolean,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val version: Int? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val name: String? = null,
    val fullName: String? = null,
    val city: String? = null,
    val legalAddress: String? = null,
    val postalAddress: String? = null,
    val generalDirector: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val comment: String? = null,
    val inn: String? = null,
    val kpp: String? = null,
    val ogrn: String? = null
)
