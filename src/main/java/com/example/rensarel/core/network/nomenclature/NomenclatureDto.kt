/*
 * Holds one nomenclature record in the shape exchanged over the network, decoded and encoded with
 * kotlinx.serialization. Only id and deleted have no default, so a payload missing either fails to
 * decode, while every other key may be absent and then reads as null.
 */
package com.example.rensarel.core.network.nomenclature

import com.example.rensarel.core.network.equipmentType.EquipmentTypeDto
import com.example.rensarel.core.network.labelType.LabelTypeDto
import com.example.rensarel.core.network.measurementUnit.MeasurementUnitDto
import com.example.rensarel.core.network.model.ModelDto
import com.example.rensarel.core.network.nomenclatureGroup.NomenclatureGroupDto
import com.example.rensarel.core.network.producer.ProducerDto

import kotlinx.serialization.Serializable

/**
 * Each linked entity (group, equipment type, producer, label type, unit, model) appears twice: as
 * a plain id string and as an optional nested DTO. Both are nullable independently, and nothing
 * here checks that they match.
 */
@Serializable
class NomenclatureDto(
    val id: String,
    val deleted: Boolean,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val version: Int? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val name: String? = null,
    val nomenclatureGroupId: String? = null,
    val extendedNomenclatureGroup: NomenclatureGroupDto? = null,
    val equipmentTypeId: String? = null,
    val extendedEquipmentType: EquipmentTypeDto? = null,
    val barcodeValue: String? = null,
    val tnwed: String? = null,
    val traceable: Boolean? = null,
    val hasFile: Boolean? = null,
    val producerId: String? = null,
    val extendedProducer: ProducerDto? = null,
    val labelTypeId: String? = null,
    val extendedLabelType: LabelTypeDto? = null,
    val measurementUnitId: String? = null,
    val extendedMeasurementUnit: MeasurementUnitDto? = null,
    val modelId: String? = null,
    val extendedModel: ModelDto? = null
)
