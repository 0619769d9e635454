/*
 * Holds one accounting object's display data as an immutable data class: only id is required,
 * every other field defaults to null, and both info-row lists default to empty.
 */
package com.example.rensarel.ui.model

/**
 * The Boolean flags are nullable, so null stays distinct from false, and data class equality
 * compares every field, including both row lists.
 */
data class AccountingObjectUiModel(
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
    val exploitingId: String? = null,
    val exploitingName: String? = null,
    val assetTypeName: String? = null,
    val mainImageFileName: String? = null,
    val mainImageUrl: String? = null,
    val mainImageThumbnailUrl: String? = null,
    val accountingObjectStatus: AccountingObjectStatusKind? = null,
    val accountingObjectStatusName: String? = null,
    val comment: String? = null,
    val briefInfoRows: List<AccountingObjectInfoRowUiModel> = emptyList(),
    val detailedInfoRows: List<AccountingObjectInfoRowUiModel> = emptyList(),
    val forWriteOff: Boolean? = null,
    val requiresRepair: Boolean? = null,
)
