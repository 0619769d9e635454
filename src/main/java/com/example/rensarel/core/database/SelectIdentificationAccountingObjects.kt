/*
 * Carries one accounting-object record: a required String id, nullable text fields for names,
 * numbers, location, image URLs and status, then two nullable Long values.
 */
package com.example.rensarel.core.database

/**
 * As a data class, equals and hashCode compare every field, so two records with the same id but
 * different names are unequal.
 */
data class SelectIdentificationAccountingObjects(
    val id: String,
    val catalogItemName: String?,
    val factoryNumber: String?,
    val inventoryNumber: String?,
    val barcodeValue: String?,
    val organizationName: String?,
    val departmentName: String?,
    val organizationalUnitName: String?,
    val locationName: String?,
    val molName: String?,
    val exploitingId: String?,
    val exploitingName: String?,
    val assetTypeName: String?,
    val mainImageFileName: String?,
    val mainImageUrl: String?,
    val mainImageThumbnailUrl: String?,
    val accountingObjectStatus: String?,
    val accountingObjectStatusName: String?,
    val comment: String?,
    val forWriteOff: Long?,
    val requiresRepair: Long?,
)
