/*
 * Holds one accounting object's entry in an inventory as a flat set of mostly nullable fields, and
 * derives three flags from them. isNew and isFound compare the status code with the companion
 * constants, and isFound falls back to the reading date when the status is unrecognised.
 * isStoredOnServer checks the id against the local prefix.
 */
package com.example.rensarel.feature.inventory.domain

/**
 * Only id is required; every other field has a default, so a record can be built from partial
 * data.
 */
data class InventoryAccountingObjectRecord(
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
    val isNew: Boolean
        get() = inventoryRecordStatusId == INVENTORY_RECORD_STATUS_NEW

    // Without a known status, a record counts as found once it has a reading date.
    val isFound: Boolean
        get() = when (inventoryRecordStatusId) {
            INVENTORY_RECORD_STATUS_FOUND -> true
            // An explicit NEW or NOT_FOUND status gives false even when a reading date is set.
            INVENTORY_RECORD_STATUS_NEW,
            INVENTORY_RECORD_STATUS_NOT_FOUND -> false

            else -> !readingDate.isNullOrBlank()
        }

    /**
     * For example, "local-7" and "" give false, while "42" gives true.
     */
    val isStoredOnServer: Boolean
        get() = id.isNotBlank() && !id.startsWith(LocalIdPrefix)

    companion object {
        const val INVENTORY_RECORD_STATUS_FOUND = "FOUND"
        const val INVENTORY_RECORD_STATUS_NEW = "NEW"
        const val INVENTORY_RECORD_STATUS_NOT_FOUND = "NOT_FOUND"

        // The match is case-sensitive and checked only at the start of id.
        const val LocalIdPrefix = "local-"
    }
}
