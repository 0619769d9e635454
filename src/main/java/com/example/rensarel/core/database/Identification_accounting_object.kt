/*
 * Carries one accounting object's identification data, including numbers, barcode, organizational
 * placement, image references, status and flags, with id and sortOrder as the only non-null
 * fields.
 */
package com.example.rensarel.core.database

/**
 * The write-off and repair flags are nullable Long values rather than Boolean, so callers must
 * handle null as well as any number.
 */
data class Identification_accounting_object(
    val id: String,
    val sortOrder: Long,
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
    val requiresRepair: Long?
)
