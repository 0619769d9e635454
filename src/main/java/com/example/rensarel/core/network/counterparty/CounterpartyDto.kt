/*
 * Describes a serializable counterparty record for network transfer, holding identity, audit,
 * naming, address and tax-code fields.
 */
package com.example.rensarel.core.network.counterparty

import kotlinx.serialization.Serializable

/**
 * Decoding fails if id or deleted is missing, while any other property may be absent and then
 * defaults to null.
 */
@Serializable
class CounterpartyDto(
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
    val actualAddress: String? = null,
    val legalAddress: String? = null,
    val inn: String? = null,
    val kpp: String? = null,
    val comment: String? = null,
)
