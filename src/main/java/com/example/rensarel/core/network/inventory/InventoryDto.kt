/*
 * Describes one inventory record as it is exchanged in JSON through kotlinx.serialization, which
 * generates the serializer that decodes a payload into this class and encodes it back. Only id and
 * deleted are required, and a payload missing either of them fails to decode. Every other property
 * defaults to null, so a payload that leaves out one of those keys still decodes. Most references
 * come in pairs: a plain id plus an optional extended object of another DTO type, and either one
 * may be absent. Dates are kept as raw strings and are not parsed here.
 */
package com.example.rensarel.core.network.inventory

import com.example.rensarel.core.network.balanceUnit.BalanceUnitDto
import com.example.rensarel.core.network.bookkeepingInvoice.BookkeepingInvoiceDto
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.core.network.enums.EnumDto
import com.example.rensarel.core.network.plant.PlantDto
import com.example.rensarel.core.network.store.StoreDto
import com.example.rensarel.core.network.structuralUnit.StructuralUnitDto
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The two JsonElement properties, extendedInventoryBase and inventoryBaseDocument, are kept as
 * untyped JSON trees, so any shape under those keys decodes and callers must inspect it
 * themselves. This is a plain class rather than a data class, so instances compare by reference
 * and have no generated copy.
 */
@Serializable
class InventoryDto (
    val id : String,
    val deleted : Boolean,

    val dateInsert : String? = null,
    val dateUpdate : String? = null,
    val version : Int? = null,

    val catalogItemName : String? = null ,
    val code : String? = null ,
    val userInserted : String? = null ,
    val userUpdated : String? = null ,

    val inventoryStateId : String? = null ,
    val extendedInventoryState : EnumDto? = null ,


    val molId : String? = null ,
    val extendedMol : EmployeeDto? = null ,

    val structuralUnitId : String? = null ,
    val extendedStructuralUnit : StructuralUnitDto? = null ,

    val balanceUnitId : String? = null ,
    val extendedBalanceUnit : BalanceUnitDto? = null ,

    val creationDate : String? = null ,
    val plannedInventoryStartDate : String? = null ,
    val plannedInventoryEndDate : String? = null ,
    val inventoryStartDate : String? = null ,
    val inventoryEndDate : String? = null,
    val addRegistersOnDate: String? = null ,

    val inventoryBaseId : String? = null ,
    val extendedInventoryBase : JsonElement? = null ,

    val inventoryBaseDocumentNumber : String? = null ,
    val inventoryBaseDocumentDate : String? = null ,


    val comment : String? = null ,
    val uniqueIdentifier : String? = null ,
    val hasFile : Boolean? = null ,

    val plantId : String? = null ,
    val extendedPlant : PlantDto? = null ,

    val storeId : String? = null ,
    val extendedStore : StoreDto? = null ,

    val uploadToEveryone : Boolean? = null ,
    val name : String? = null ,
    val internalNumber : String? = null ,


    val bookkeepingInvoiceId : String? = null ,
    val extendedBookkeepingInvoice : BookkeepingInvoiceDto? = null ,

    val inventoryTypeId : String? = null ,
    val extendedInventoryType : EnumDto? = null ,

    val isFixedAsset : Boolean? = null ,
    val isMarkedTMC : Boolean? = null,
    val isWrittenOff : Boolean? = null,
    val isForWriteOff : Boolean? = null,
    val isRemains : Boolean? = null,
    val isNotWriteOff : Boolean? = null,
    val isNotWrittenOff : Boolean? = null,

    val inventoryBaseDocument : JsonElement? = null,
    val viewed : Boolean? = null,

    val accountingObjectsCount : Int? = null,
    val remainsCount : Int? = null,
    val accountingObjectsFoundAndNewCount : Int? = null,

)
