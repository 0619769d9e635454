/*
 * Holds one location record for kotlinx.serialization. Only id and deleted are required. Every
 * other field defaults to null, so a JSON object without those keys still decodes. Four fields
 * nest the same type: extendedBuilding, extendedFloor, extendedPremises and extendedParent. This
 * lets a record carry its related locations inline.
 */
package com.example.rensarel.core.network.location

import kotlinx.serialization.Serializable

/**
 * This is a plain class, not a data class, so it gets no generated equals, hashCode or copy. Two
 * decoded instances with identical fields still compare as unequal.
 */
@Serializable
class LocationDto(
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
    val organizationId: String? = null,
    val inn: String? = null,
    val kpp: String? = null,
    val actualAddress: String? = null,
    val legalAddress: String? = null,
    val comment: String? = null,
    val buildingId: String? = null,
    val building: String? = null,
    val extendedBuilding: LocationDto? = null,
    val floorId: String? = null,
    val premises: String? = null,
    val premisesId: String? = null,
    val floor: String? = null,
    val extendedFloor: LocationDto? = null,
    val extendedPremises: LocationDto? = null,
    val hasFloor: Boolean? = null,
    val hasPremises: Boolean? = null,
    val hasWorkplace: Boolean? = null,
    val transit: Boolean? = null,
    val rfidValue: String? = null,
    val nfcValue: String? = null,
    val barcodeValue: String? = null,
    val parentId: String? = null,
    val extendedParent: LocationDto? = null,
    val locationTypeId: String? = null
)
