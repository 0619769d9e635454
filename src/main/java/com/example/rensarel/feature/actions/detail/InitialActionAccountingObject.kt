package com.example.rensarel.feature.actions.detail

import kotlinx.serialization.Serializable

/**
 * Only id is required; every other field defaults to null, so input lacking those keys still
 * decodes.
 */
@Serializable
data class InitialActionAccountingObject(
    val id: String,
    val catalogItemName: String? = null,
    val factoryNumber: String? = null,
    val inventoryNumber: String? = null,
    val barcodeValue: String? = null,
    val organizationName: String? = null,
    val departmentName: String? = null,
    val organizationalUnitName: String? = null,
    val locationName: String? = null,
    val molName: String? = null,
    val exploitingName: String? = null,
    val accountingObjectStatusId: String? = null,
    val accountingObjectStatusName: String? = null,
    val mainImageUrl: String? = null
)
