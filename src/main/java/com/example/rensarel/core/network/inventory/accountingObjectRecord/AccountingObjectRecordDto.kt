/*
 * Holds one inventory record about an accounting object as it arrives over the network, decoded
 * with kotlinx.serialization. Related data is carried twice: as plain string ids and as nested
 * objects of the imported types.
 */
package com.example.rensarel.core.network.inventory.accountingObjectRecord

import com.example.rensarel.core.network.accountingObject.AccountingObjectDto
import com.example.rensarel.core.network.enums.EnumDto
import com.example.rensarel.core.network.inventory.InventoryDto
import kotlinx.serialization.Serializable

/**
 * Only id and deleted lack defaults, so decoding fails when either key is missing. Every other
 * property defaults to null, so an absent key decodes as null. Dates stay as unparsed strings.
 */
@Serializable
class AccountingObjectRecordDto (
    val id: String,
    val deleted: Boolean,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val version: Int? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val accountingObjectId: String? = null,
    val extendedAccountingObject: AccountingObjectDto? = null,
    val comment: String? = null,
    val manualInput: Boolean? = null,
    val manualInputReasonId: String? = null,
    val extendedManualInputReason: EnumDto? = null,
    val readingDate: String? = null,
    val inventoryRecordStatusId: String? = null,
    val inventoryId: String? = null,
    val extendedInventory: InventoryDto? = null,
    val accountingObjectName: String? = null,
    val accountingObjectFactoryNumber: String? = null,
    val accountingObjectInventoryNumber: String? = null,
    val accountingObjectCategory: String? = null,
    val extendedAccountingObjectCategory: EnumDto? = null,
    val accountingObjectNomenclatureCode: String? = null,
)
