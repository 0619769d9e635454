/*
 * Carries one inventory settings record for kotlinx.serialization, requiring only id, while every
 * other property gets false or null when its key is missing from the decoded input.
 */
package com.example.rensarel.core.network.inventory.inventorySettings

import kotlinx.serialization.Serializable

/**
 * Declared as a plain class rather than a data class, so two instances with equal fields are still
 * unequal and there is no generated copy or toString.
 */
@Serializable
class InventorySettingsDto(
    val id: String,
    val deleted: Boolean = false,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val version: Int? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val forbidStartInventoryBeforePlannedStartDate: Boolean? = null,
    val forbidWorkWithInventoryAfterPlannedEndDate: Boolean? = null,
    val displayUnmarkedAccountingObjectsFlag: Boolean? = null,
    val notDisplayPlannedRemainsQuantityInMobileClient: Boolean? = null
)
