/*
 * Holds one inventory record for display: audit fields, the linked accounting object's details,
 * organization and location names, image URLs and reading or manual-input data. Only id is
 * required; the other fields default to null or false. Its two methods derive the record's state
 * from inventoryRecordStatusId.
 */
package com.example.rensarel.ui.model

data class InventoryAccountingObjectRecordUiModel(
    val id: String,
    val deleted: Boolean = false,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val version: Int? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,

    val accountingObjectId: String? = null,
    val inventoryId: String? = null,

    val name: String? = null,
    val inventoryNumber: String? = null,
    val factoryNumber: String? = null,
    val barcodeValue: String? = null,

    val accountingObjectName: String? = null,
    val accountingObjectFactoryNumber: String? = null,
    val accountingObjectInventoryNumber: String? = null,
    val accountingObjectCategory: String? = null,
    val accountingObjectNomenclatureCode: String? = null,

    val organizationName: String? = null,
    val departmentName: String? = null,
    val organizationalUnitName: String? = null,

    val locationName: String? = null,
    val molName: String? = null,
    val exploitingName: String? = null,
    val mainImageUrl: String? = null,
    val mainImageThumbnailUrl: String? = null,

    val readingDate: String? = null,
    val inventoryRecordStatusId: String? = null,
    val manualInput: Boolean? = null,
    val manualInputReasonId: String? = null,
    val manualInputReasonName: String? = null,
    val comment: String? = null
) {
    /**
     * A null status compares unequal, so it gives false.
     */
    fun isNew(): Boolean = inventoryRecordStatusId == STATUS_NEW
    /**
     * An explicit status decides the result. Any other value, including null, counts as found only
     * when readingDate is non-blank. For example, a null status with a reading date gives true,
     * but NOT_FOUND with one gives false.
     */
    fun isFound(): Boolean = when (inventoryRecordStatusId) {
        STATUS_FOUND -> true
        STATUS_NOT_FOUND, STATUS_NEW -> false
        else -> !readingDate.isNullOrBlank()
    }

    /**
     * Statuses match these strings exactly, with case.
     */
    companion object {
        const val STATUS_NEW = "NEW"
        const val STATUS_FOUND = "FOUND"
        const val STATUS_NOT_FOUND = "NOT_FOUND"
    }
}
