/*
 * A kotlinx.serialization model for one action settings record: identity and audit fields, an
 * optional extended action type, and a set of nullable Boolean flags, one per reference such as
 * the responsible person, locations, plants, stores, project or counterparty.
 */
package com.example.rensarel.core.network.actions.settings

import com.example.rensarel.core.network.enums.EnumDto
import kotlinx.serialization.Serializable

/**
 * Only id lacks a default, so decoding fails when id is absent but accepts input missing any other
 * field. Each required* flag keeps null when absent, which is distinct from false. Being a plain
 * class rather than a data class, it has no generated equals, copy or field-listing toString.
 */
@Serializable
class ActionSystemSettingsDto(
    val id: String,
    val deleted: Boolean = false,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val version: Int? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val entityModelId: String? = null,
    val actionTypeId: String? = null,
    val extendedActionType: EnumDto? = null,
    val requiredMolId: Boolean? = null,
    val requiredMolReceivingId: Boolean? = null,
    val requiredExploitingId: Boolean? = null,
    val requiredStructuralUnitFromId: Boolean? = null,
    val requiredStructuralUnitToId: Boolean? = null,
    val requiredBalanceUnitFromId: Boolean? = null,
    val requiredBalanceUnitToId: Boolean? = null,
    val requiredLocationFromId: Boolean? = null,
    val requiredLocationToId: Boolean? = null,
    val requiredPlantFromId: Boolean? = null,
    val requiredPlantToId: Boolean? = null,
    val requiredStoreFromId: Boolean? = null,
    val requiredStoreToId: Boolean? = null,
    val requiredProjectId: Boolean? = null,
    val requiredPlannedReturnDate: Boolean? = null,
    val requiredCounterpartyId: Boolean? = null
)
