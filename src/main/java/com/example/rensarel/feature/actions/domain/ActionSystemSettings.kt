/*
 * Holds one flag per action field, each saying whether that field must be filled in; every flag
 * defaults to false, so a default instance requires nothing.
 */
package com.example.rensarel.feature.actions.domain

/**
 * Most flags come in From/To pairs for the two sides of an action, plus single flags for project,
 * planned return date and counterparty.
 */
data class ActionSystemSettings(
    val requiredMolId: Boolean = false,
    val requiredMolReceivingId: Boolean = false,
    val requiredExploitingId: Boolean = false,
    val requiredStructuralUnitFromId: Boolean = false,
    val requiredStructuralUnitToId: Boolean = false,
    val requiredBalanceUnitFromId: Boolean = false,
    val requiredBalanceUnitToId: Boolean = false,
    val requiredLocationFromId: Boolean = false,
    val requiredLocationToId: Boolean = false,
    val requiredPlantFromId: Boolean = false,
    val requiredPlantToId: Boolean = false,
    val requiredStoreFromId: Boolean = false,
    val requiredStoreToId: Boolean = false,
    val requiredProjectId: Boolean = false,
    val requiredPlannedReturnDate: Boolean = false,
    val requiredCounterpartyId: Boolean = false
)
