/*
 * Carries a structural unit through kotlinx.serialization: decoding needs id and deleted to be
 * present, and every other property falls back to null when its field is absent.
 */
package com.example.rensarel.core.network.structuralUnit

import com.example.rensarel.core.network.balanceUnit.BalanceUnitDto
import kotlinx.serialization.Serializable

/**
 * Through extendedParent the type nests in itself, so one payload can carry a whole chain of
 * parents, ending where a parent's extendedParent is null.
 */
@Serializable
class StructuralUnitDto(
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
    val balanceUnitName: String? = null,
    val parentId: String? = null,
    val extendedParent: StructuralUnitDto? = null,
    val fullCode: String? = null,
    val actualBalanceUnitId: String? = null,
    val businessSphere: String? = null,
    val hasChildren: Boolean? = null,
    val balanceUnitId: String? = null,
    val extendedBalanceUnit: BalanceUnitDto? = null,
    val budgetAnalyticsCode: String? = null,
    val branch: String? = null
)
