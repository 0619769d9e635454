/*
 * Holds one action record's display data for the UI: its id, a deletion flag, a version, dates,
 * and the names, codes and numbers of the accounting object and its organization, location and
 * users.
 */
package com.example.rensarel.ui.model

/**
 * Only id and deleted must be passed. Every other property defaults to null, or to false for
 * isChanged, so partial records can be built.
 */
data class ActionRecordUiModel(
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
)
