package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.actions.ActionDto
import com.example.rensarel.core.network.actions.records.ActionRecordDto
import com.example.rensarel.core.network.actions.settings.ActionSystemSettingsDto
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.feature.actions.domain.ActionRecord
import com.example.rensarel.feature.actions.domain.ActionSystemSettings
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsRepository
import com.example.rensarel.feature.actions.domain.ReturnSide
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail

class ActionRepositoryImpl : ActionsRepository {

    private fun ActionDto.toActionDetail(): ActionDetail {
        val type = actionTypeId?.toActionType()
        val side = operationSide.toOperationSide()
        // Blank ids count as missing, so a blank returnSideId falls back to the extended return
        // side's id.
        val returnSide = ReturnSide.fromId(
            returnSideId.takeUnlessNullOrBlank()
                ?: extendedReturnSide?.id.takeUnlessNullOrBlank()
        )
        val sections = toDocumentParamSections(type, side, returnSide)
        // Falls back from the known type's title to the extended type's name, then to a fixed
        // label, so title is never null.
        val title = type?.title
            ?: extendedActionType?.name.takeUnlessNullOrBlank()
            ?: "Операция"
        return ActionDetail(
            id,
            deleted,
            version,
            title,
            side,
            operationSide,
            returnSide.id,
            dateInsert = dateInsert,
            dateUpdate = dateUpdate,
            catalogItemName = catalogItemName,
            code = code,
            userInserted = userInserted,
            userUpdated = userUpdated,
            creationDate = creationDate,
            completionDate = completionDate,
            plannedReturnDate = plannedReturnDate,
            internalNumber = internalNumber,
            structuralUnitId = structuralUnitId,
            locationFromId = locationFromId,
            locationToId = locationToId,
            molId = molId,
            employeeId = employeeId,
            exploitingId = exploitingId,
            actionStatusId = actionStatusId,
            actionTypeId = actionTypeId,
            objectTypeId = objectTypeId,
            structuralUnitFromId = structuralUnitFromId,
            structuralUnitToId = structuralUnitToId,
            comment = comment,
            balanceUnitId = balanceUnitId,
            molReceivingId = molReceivingId,
            actionBaseId = actionBaseId,
            plantFromId = plantFromId,
            plantToId = plantToId,
            storeFromId = storeFromId,
            storeToId = storeToId,
            balanceUnitFromId = balanceUnitFromId,
            balanceUnitToId = balanceUnitToId,
            projectId = projectId,
            counterpartyId = counterpartyId,
            hasFile = hasFile,
            fromParams = sections.from,
            toParams = sections.to
        )
    }

    private fun ActionSystemSettingsDto.toDomain(): ActionSystemSettings {
        // Null flags from the server count as not required.
        return ActionSystemSettings(
            requiredMolId == true,
            requiredMolReceivingId == true,
            requiredExploitingId == true,
            requiredStructuralUnitFromId == true,
            requiredStructuralUnitToId == true,
            requiredBalanceUnitFromId == true,
            requiredBalanceUnitToId == true,
            requiredLocationFromId == true,
            requiredLocationToId == true,
            requiredPlantFromId == true,
            requiredPlantToId == true,
            requiredStoreFromId == true,
            requiredStoreToId == true,
            requiredProjectId == true,
            requiredPlannedReturnDate == true,
            requiredCounterpartyId == true
        )
    }

    // Picks the most recent non-deleted settings entry that applies to the action type.
    fun List<ActionSystemSettingsDto>.actualSettingsFor(actionType: ActionType): ActionSystemSettingsDto? {
        // Deleted entries never win. Ties on dateUpdate fall through to dateInsert, then to
        // version. compareBy ranks null below any value, so an entry with a date beats one
        // without. An empty list, or one with no match, gives null.
        return asSequence()
            .filterNot { it.deleted }
            .filter { settings -> settings.matches(actionType) }
            .maxWithOrNull(
                compareBy<ActionSystemSettingsDto> { it.dateUpdate }
                    .thenBy { it.dateInsert }
                    .thenBy { it.version }
            )
    }

    /**
     * An entry applies if either its own actionTypeId or its extended type's id equals the enum
     * constant's name.
     */
    private fun ActionSystemSettingsDto.matches(actionType: ActionType): Boolean {
        return actionTypeId == actionType.name || extendedActionType?.id == actionType.name
    }

    /**
     * The actionStatusId parameter lets a caller send a different status without copying the
     * detail first.
     */
    private fun ActionDetail.toActionDtoWithoutExtended(
        actionStatusId: String = this.actionStatusId
    ): ActionDto {
        val actionTypeId = actionTypeId
        return ActionDto(
            id = id,
            deleted = deleted,
            version = version,
            dateInsert = dateInsert,
            dateUpdate = dateUpdate,
            catalogItemName = catalogItemName,
            code = code,
            userInserted = userInserted,
            userUpdated = userUpdated,
            creationDate = creationDate,
            completionDate = completionDate,
            plannedReturnDate = plannedReturnDate,
            internalNumber = internalNumber,
            structuralUnitId = structuralUnitId,
            locationFromId = locationFromId,
            locationToId = locationToId,
            molId = molId,
            employeeId = employeeId,
            exploitingId = exploitingId,
            actionStatusId = actionStatusId,
            actionTypeId = actionTypeId,
            objectTypeId = objectTypeId ?: actionTypeId.takeIf { it == "RELOCATION" }
                ?.let { "ACCOUNTING_OBJECTS" },
            structuralUnitFromId = structuralUnitFromId,
            structuralUnitToId = structuralUnitToId,
            comment = comment,
            balanceUnitId = balanceUnitId,
            molReceivingId = molReceivingId,
            actionBaseId = actionBaseId,
            plantFromId = plantFromId,
            plantToId = plantToId,
            storeFromId = storeFromId,
            storeToId = storeToId,
            balanceUnitFromId = balanceUnitFromId,
            balanceUnitToId = balanceUnitToId,
            projectId = projectId,
            operationSide = operationSideForRequest(this),
            returnSideId = returnSideId
                .toReturnSideId()
                .takeIf { actionTypeId == "RETURN" },
            counterpartyId = counterpartyId,
            hasFile = hasFile
        )
    }

    /**
     * A record not yet stored on the server is sent with an empty id. Blank or null actionId or
     * accountingObjectId throws MissingActionRecordFieldsException instead of sending an
     * incomplete record, and deleted is always sent as false.
     */
    fun ActionRecord.toActionRecordDto(): ActionRecordDto {
        return ActionRecordDto(
            id = if (isStoredOnServer) id else "",
            deleted = false,
            actionId = actionId.takeUnlessNullOrBlank() ?: throw MissingActionRecordFieldsException(),
            accountingObjectId = accountingObjectId.takeUnlessNullOrBlank()
                ?: throw MissingActionRecordFieldsException()
        )
    }

    /**
     * The display fields come from the nested accounting object. If it is absent, they are null
     * rather than failing.
     */
    private fun ActionRecordDto.toDomain(): ActionRecord {
        val accountingObject = extendedAccountingObject
        return ActionRecord(
            id = id,
            deleted = deleted,
            version = version,
            dateInsert = dateInsert,
            dateUpdate = dateUpdate,
            catalogItemName = catalogItemName,
            code = code,
            factoryNumber = accountingObject?.factoryNumber,
            inventoryNumber = accountingObject?.inventoryNumber,
            barcodeValue = accountingObject?.barcodeValue,
            balanceUnitName = accountingObject?.extendedBalanceUnit?.catalogItemName.takeUnlessNullOrBlank(),
            structuralUnitName = accountingObject?.extendedStructuralUnit?.catalogItemName.takeUnlessNullOrBlank(),
            plantName = accountingObject?.extendedPlant?.catalogItemName.takeUnlessNullOrBlank(),
            locationName = accountingObject?.extendedLocation?.catalogItemName.takeUnlessNullOrBlank(),
            molName = accountingObject?.extendedMol?.catalogItemName.takeUnlessNullOrBlank(),
            exploitingName = accountingObject?.extendedExploiting?.catalogItemName.takeUnlessNullOrBlank(),
            userInserted = userInserted,
            userUpdated = userUpdated,
            actionId = actionId,
            accountingObjectId = accountingObjectId,
            actionCatalogItemName = extendedAction?.catalogItemName,
            actionCode = extendedAction?.code,
            accountingObjectCatalogItemName = accountingObject?.catalogItemName,
            accountingObjectStatusId = accountingObject?.accountingObjectStatusId
                ?: accountingObject?.extendedAccountingObjectStatus?.id,
            accountingObjectStatusName = accountingObject?.extendedAccountingObjectStatus?.name,
            mainImageUrl = accountingObject?.mainImageData?.thumbnailUrl.takeUnlessNullOrBlank()
                ?: accountingObject?.mainImageData?.url.takeUnlessNullOrBlank(),
            false
        )
    }

    /**
     * catalogItemName wins when it is not blank. Otherwise the blank name parts are skipped, so
     * only lastname and firstname give "lastname firstname". When every part is blank, the result
     * is null, not an empty string.
     */
    private fun EmployeeDto?.displayName(): String? {
        if (this == null) return null

        catalogItemName.takeUnlessNullOrBlank()?.let { return it }

        return listOf(lastname, firstname, patronymic)
            .mapNotNull { it.takeUnlessNullOrBlank() }
            .joinToString(" ")
            .takeUnlessNullOrBlank()
    }

    /**
     * Thrown only by toActionRecordDto, when a required id is null or blank.
     */
    private class MissingActionRecordFieldsException : IllegalStateException()
}
