/*
 * Holds one provider record as decoded from or encoded to serialized data by
 * kotlinx.serialization, with identity, deletion flag, audit and version fields, addresses and a
 * comment.
 */
package com.example.rensarel.core.network.provider

import kotlinx.serialization.Serializable

/**
 * Only id and deleted lack defaults, so decoding fails when either is absent, while every other
 * property falls back to null; dates stay raw strings with no parsing here.
 */
@Serializable
class ProviderDto(
    val id                : String,
    val deleted           : Boolean,
    val dateInsert        : String? = null,
    val dateUpdate        : String? = null,
    val version           : Int? = null,
    val catalogItemName   : String? = null,
    val code              : String? = null,
    val userInserted      : String? = null,
    val userUpdated       : String? = null,
    val name              : String? = null,
    val actualAddress     : String? = null,
    val legalAddress      : String? = null,
    val inn               : String? = null,
    val kpp               : String? = null,
    val comment           : String? = null,
)
