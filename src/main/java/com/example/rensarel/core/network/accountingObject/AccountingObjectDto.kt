package com.example.rensarel.core.network.accountingObject

import com.example.rensarel.core.network.balanceUnit.BalanceUnitDto
import com.example.rensarel.core.network.bookkeepingInvoice.BookkeepingInvoiceDto
import com.example.rensarel.core.network.counterparty.CounterpartyDto
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.core.network.enums.EnumDto
import com.example.rensarel.core.network.equipmentType.EquipmentTypeDto
import com.example.rensarel.core.network.location.LocationDto
import com.example.rensarel.core.network.measurementUnit.MeasurementUnitDto
import com.example.rensarel.core.network.model.ModelDto
import com.example.rensarel.core.network.nomenclature.NomenclatureDto
import com.example.rensarel.core.network.nomenclatureGroup.NomenclatureGroupDto
import com.example.rensarel.core.network.plant.PlantDto
import com.example.rensarel.core.network.producer.ProducerDto
import com.example.rensarel.core.network.store.StoreDto
import com.example.rensarel.core.network.structuralUnit.StructuralUnitDto
import kotlinx.serialization.Serializable

/**
 * Объект учёта (имущество). Only id and deleted are required; every other absent key decodes as null.
 */
@Serializable
class AccountingObjectDto(
    val id: String,
    val deleted: Boolean,

    val catalogItemName: String? = null,
    val name: String? = null,
    val subName: String? = null,
    val factoryNumber: String? = null,
    val inventoryNumber: String? = null,
    val barcodeValue: String? = null,
    val rfidValue: String? = null,
    val nfcValue: String? = null,
    val invoiceNumber: String? = null,
    val model: String? = null,
    val unit: String? = null,
    val comment: String? = null,
    val fixedAssetCode: String? = null,
    val subNumber: String? = null,
    val internalNumber: String? = null,

    val accountingObjectStatusId: String? = null,
    val extendedAccountingObjectStatus: EnumDto? = null,
    val extendedAccountingObjectMovementStatus: EnumDto? = null,

    val exploitingId: String? = null,
    val extendedExploiting: EmployeeDto? = null,
    val extendedMol: EmployeeDto? = null,
    val extendedBalanceUnit: BalanceUnitDto? = null,
    val extendedStructuralUnit: StructuralUnitDto? = null,
    val extendedPlant: PlantDto? = null,
    val extendedLocation: LocationDto? = null,
    val extendedStore: StoreDto? = null,
    val extendedEquipmentType: EquipmentTypeDto? = null,
    val extendedNomenclature: NomenclatureDto? = null,
    val extendedNomenclatureGroup: NomenclatureGroupDto? = null,
    val extendedProducer: ProducerDto? = null,
    val extendedModel: ModelDto? = null,
    val extendedMeasurementUnit: MeasurementUnitDto? = null,
    val extendedProvider: CounterpartyDto? = null,
    val extendedBookkeepingInvoice: BookkeepingInvoiceDto? = null,

    val mainImageData: AccountingObjectMainImageDataDto? = null,
    val forWriteOff: Boolean? = null,
    val requiresRepair: Boolean? = null,
)
