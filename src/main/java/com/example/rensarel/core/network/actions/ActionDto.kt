package com.example.rensarel.core.network.actions

import com.example.rensarel.core.network.balanceUnit.BalanceUnitDto
import com.example.rensarel.core.network.counterparty.CounterpartyDto
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.core.network.enums.EnumDto
import com.example.rensarel.core.network.location.LocationDto
import com.example.rensarel.core.network.plant.PlantDto
import com.example.rensarel.core.network.project.ProjectDto
import com.example.rensarel.core.network.store.StoreDto
import com.example.rensarel.core.network.structuralUnit.StructuralUnitDto
import kotlinx.serialization.Serializable

/**
 * Документ операции (выдача, возврат, перемещение). Only id and deleted are required; viewed,
 * recordsCount and the extended objects come only in responses.
 */
@Serializable
class ActionDto(
    val id: String,
    val deleted: Boolean,
    val version: Int? = null,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val creationDate: String? = null,
    val completionDate: String? = null,
    val plannedReturnDate: String? = null,
    val internalNumber: String? = null,
    val comment: String? = null,
    val actionStatusId: String? = null,
    val actionTypeId: String? = null,
    val extendedActionType: EnumDto? = null,
    val objectTypeId: String? = null,
    val actionBaseId: String? = null,
    val operationSide: String? = null,
    val returnSideId: String? = null,
    val extendedReturnSide: EnumDto? = null,
    val molId: String? = null,
    val extendedMol: EmployeeDto? = null,
    val employeeId: String? = null,
    val extendedEmployee: EmployeeDto? = null,
    val exploitingId: String? = null,
    val extendedExploiting: EmployeeDto? = null,
    val molReceivingId: String? = null,
    val extendedMolReceiving: EmployeeDto? = null,
    val locationFromId: String? = null,
    val extendedLocationFrom: LocationDto? = null,
    val locationToId: String? = null,
    val extendedLocationTo: LocationDto? = null,
    val structuralUnitId: String? = null,
    val extendedStructuralUnit: StructuralUnitDto? = null,
    val structuralUnitFromId: String? = null,
    val extendedStructuralUnitFrom: StructuralUnitDto? = null,
    val structuralUnitToId: String? = null,
    val extendedStructuralUnitTo: StructuralUnitDto? = null,
    val plantFromId: String? = null,
    val extendedPlantFrom: PlantDto? = null,
    val plantToId: String? = null,
    val extendedPlantTo: PlantDto? = null,
    val storeFromId: String? = null,
    val storeToId: String? = null,
    val extendedStoreTo: StoreDto? = null,
    val balanceUnitId: String? = null,
    val balanceUnitFromId: String? = null,
    val extendedBalanceUnitFrom: BalanceUnitDto? = null,
    val balanceUnitToId: String? = null,
    val extendedBalanceUnitTo: BalanceUnitDto? = null,
    val projectId: String? = null,
    val extendedProject: ProjectDto? = null,
    val counterpartyId: String? = null,
    val extendedCounterpartyDto: CounterpartyDto? = null,
    val hasFile: Boolean? = null,
    val viewed: Boolean? = null,
    val recordsCount: Int? = null,
)
