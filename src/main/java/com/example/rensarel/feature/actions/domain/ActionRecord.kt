/*
 * Holds one action record: an id, a deletion flag and many optional descriptive fields that
 * default to null. The only derived value, isStoredOnServer, is computed from the id on each read.
 * isChanged defaults to false.
 */
package com.example.rensarel.feature.actions.domain

data class ActionRecord(
    val id: String,
    val deleted: Boolean,
    val version: Int? = null,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val factoryNumber: String? = null,
    val inventoryNumber: String? = null,
    val barcodeValue: String? = null,
    val organizationName: String? = null,
    val departmentName: String? = null,
    val organizationalUnitName: String? = null,
    val locationName: String? = null,
    val molName: String? = null,
    val exploitingName: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val actionId: String? = null,
    val accountingObjectId: String? = null,
    val actionName: String? = null,
    val actionCode: String? = null,
    val accountingObjectName: String? = null,
    val accountingObjectStatusId: String? = null,
    val accountingObjectStatusName: String? = null,
    val mainImageUrl: String? = null,
    val isChanged: Boolean = false
) {
    /**
     * True only when the id is non-blank and lacks LocalIdPrefix: "local-7" gives false, "" or "
     * " gives false, "a1b2" gives true.
     */
    val isStoredOnServer: Boolean
        get() = id.isNotBlank() && !id.startsWith(LocalIdPrefix)

    companion object {
        // The prefix check is case-sensitive and applies only at the start of the id.
        const val LocalIdPrefix = "local-"
    }
}
