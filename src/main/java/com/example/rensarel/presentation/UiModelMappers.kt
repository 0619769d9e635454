/*
 * Converts domain models from the accounting-object, action, inventory, settings, main-menu and
 * employee features into UI models through top-level toUiModel extension functions. Most functions
 * copy fields one for one. Enum values cross the layer by constant name through valueOf, so each
 * UI enum must declare every name its domain enum can hold, or the conversion throws
 * IllegalArgumentException. Lists are mapped element by element in their original order, and
 * mappers reuse each other: date groups use the action menu item mapper, which uses the action
 * type mapper. ActionDetail is the one mapper that computes values, asking
 * ActionAccountingObjectsPolicy which document fields are editable, required and filled.
 */
package com.example.rensarel.presentation

import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectImage
import com.example.rensarel.feature.actions.domain.ActionAccountingObjectsPolicy
import com.example.rensarel.feature.actions.domain.ActionCatalogItem
import com.example.rensarel.feature.actions.domain.ActionDocumentDateField
import com.example.rensarel.feature.actions.domain.ActionDocumentField
import com.example.rensarel.feature.actions.domain.ActionDocumentFieldsPolicy
import com.example.rensarel.feature.actions.domain.ActionMenuItem
import com.example.rensarel.feature.actions.domain.ActionRecord
import com.example.rensarel.feature.actions.domain.ActionStatus
import com.example.rensarel.feature.actions.domain.ActionSystemSettings
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsDateGroup
import com.example.rensarel.feature.actions.domain.ReturnSide
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployee
import com.example.rensarel.feature.inventory.domain.Inventory
import com.example.rensarel.feature.inventory.domain.InventoryAccountingObjectRecord
import com.example.rensarel.feature.inventory.domain.InventoryRecordCounters
import com.example.rensarel.feature.inventory.domain.InventoryRuleSettings
import com.example.rensarel.feature.inventory.domain.ManualInputReason
import com.example.rensarel.feature.mainMenu.domain.MainMenuGroup
import com.example.rensarel.feature.mainSettings.domain.AccountingObjectSettings
import com.example.rensarel.feature.mainSettings.domain.InventorySettings
import com.example.rensarel.ui.model.AccountingObjectImageUiModel
import com.example.rensarel.ui.model.AccountingObjectInfoFieldUi
import com.example.rensarel.ui.model.AccountingObjectInfoRowUiModel
import com.example.rensarel.ui.model.AccountingObjectSettingsUiModel
import com.example.rensarel.ui.model.AccountingObjectStatusKind
import com.example.rensarel.ui.model.AccountingObjectUiModel
import com.example.rensarel.ui.model.ActionCatalogEmployeeInfoUiModel
import com.example.rensarel.ui.model.ActionCatalogItemUiModel
import com.example.rensarel.ui.model.ActionCatalogLocationInfoUiModel
import com.example.rensarel.ui.model.ActionCatalogStructuralUnitInfoUiModel
import com.example.rensarel.ui.model.ActionDetailUiModel
import com.example.rensarel.ui.model.ActionDocumentDateFieldUi
import com.example.rensarel.ui.model.ActionDocumentFieldUi
import com.example.rensarel.ui.model.ActionDocumentFieldsPolicyUiModel
import com.example.rensarel.ui.model.ActionDocumentParamKeyUi
import com.example.rensarel.ui.model.ActionMenuItemUiModel
import com.example.rensarel.ui.model.ActionParamUiModel
import com.example.rensarel.ui.model.ActionRecordUiModel
import com.example.rensarel.ui.model.ActionStatusUi
import com.example.rensarel.ui.model.ActionTypeUi
import com.example.rensarel.ui.model.ActionsDateGroupUiModel
import com.example.rensarel.ui.model.EmployeeUiModel
import com.example.rensarel.ui.model.InventoryAccountingObjectRecordUiModel
import com.example.rensarel.ui.model.InventoryRecordCountersUiModel
import com.example.rensarel.ui.model.InventoryRuleSettingsUiModel
import com.example.rensarel.ui.model.InventorySettingsUiModel
import com.example.rensarel.ui.model.InventoryUiModel
import com.example.rensarel.ui.model.LocationLevelUi
import com.example.rensarel.ui.model.MainMenuGroupIdUi
import com.example.rensarel.ui.model.MainMenuGroupUiModel
import com.example.rensarel.ui.model.MainMenuItemIdUi
import com.example.rensarel.ui.model.MainMenuItemUiModel
import com.example.rensarel.ui.model.ManualInputReasonUiModel
import com.example.rensarel.ui.model.OperationSideUi

/**
 * Copies the accounting object field for field. A null status stays null, and a present status is
 * matched to AccountingObjectStatusKind by constant name. Both info row lists keep their order and
 * size. Each row's field is matched to AccountingObjectInfoFieldUi by name while its value passes
 * through unchanged, so a single row with an unmatched field name makes the whole conversion
 * throw.
 */
fun AccountingObject.toUiModel(): AccountingObjectUiModel {
    return AccountingObjectUiModel(
        id = id,
        catalogItemName = catalogItemName,
        factoryNumber = factoryNumber,
        inventoryNumber = inventoryNumber,
        barcodeValue = barcodeValue,
        organizationName = organizationName,
        departmentName = departmentName,
        organizationalUnitName = organizationalUnitName,
        locationName = locationName,
        molName = molName,
        exploitingId = exploitingId,
        exploitingName = exploitingName,
        assetTypeName = assetTypeName,
        mainImageFileName = mainImageFileName,
        mainImageUrl = mainImageUrl,
        mainImageThumbnailUrl = mainImageThumbnailUrl,
        accountingObjectStatus = accountingObjectStatus?.let { AccountingObjectStatusKind.valueOf(it.name) },
        accountingObjectStatusName = accountingObjectStatusName,
        comment = comment,
        briefInfoRows = briefInfoRows.map { row ->
            AccountingObjectInfoRowUiModel(
                field = AccountingObjectInfoFieldUi.valueOf(row.field.name),
                value = row.value,
            )
        },
        detailedInfoRows = detailedInfoRows.map { row ->
            AccountingObjectInfoRowUiModel(
                field = AccountingObjectInfoFieldUi.valueOf(row.field.name),
                value = row.value,
            )
        },
        forWriteOff = forWriteOff,
        requiresRepair = requiresRepair,
    )
}

/**
 * Image mapping is a plain copy. The mainImage and deleted flags are passed on as they are, and no
 * deleted images are filtered out here, so the result still contains them with deleted set.
 */
fun AccountingObjectImage.toUiModel(
): AccountingObjectImageUiModel {
    return AccountingObjectImageUiModel(
        id = id,
        accountingObjectId = accountingObjectId,
        fileName = fileName,
        url = url,
        thumbnailUrl = thumbnailUrl,
        mainImage = mainImage,
        deleted = deleted
    )
}

/**
 * Copies the nine visibility flags one for one. No flag is derived from another, so a new flag in
 * the settings needs its own line here.
 */
fun AccountingObjectSettings.toUiModel(
): AccountingObjectSettingsUiModel {
    return AccountingObjectSettingsUiModel(
        isInventoryNumber = isInventoryNumber,
        isSerialNumber = isSerialNumber,
        isLocation = isLocation,
        isMol = isMol,
        isExploiting = isExploiting,
        isBalanceUnit = isBalanceUnit,
        isPlant = isPlant,
        isStructuralUnit = isStructuralUnit,
        isBarcode = isBarcode,
    )
}

/**
 * Matches by constant name with valueOf, so it throws for any ActionType whose name ActionTypeUi
 * lacks. Unlike the string ids parsed in ActionDetail.toUiModel, there is no null fallback.
 */
fun ActionType.toUiModel(): ActionTypeUi = ActionTypeUi.valueOf(name)

/**
 * A null actionType or actionStatusId stays null. Present values go through ActionType.toUiModel
 * and a by-name match to ActionStatusUi. The count, the labels and the viewed flag are copied
 * without change.
 */
fun ActionMenuItem.toUiModel(): ActionMenuItemUiModel {
    return ActionMenuItemUiModel(
        id = id,
        code = code,
        creationDate = creationDate,
        actionType = actionType?.toUiModel(),
        actionStatusId = actionStatusId?.let { ActionStatusUi.valueOf(it.name) },
        viewed = viewed,
        actionTypeLabel = actionTypeLabel,
        participantName = participantName,
        fromLabel = fromLabel,
        fromName = fromName,
        toLabel = toLabel,
        toName = toName,
        accountingObjectsCount = accountingObjectsCount,
    )
}

/**
 * Keeps the group's key and label and maps its items in order through ActionMenuItem.toUiModel. An
 * empty group stays empty, and one failing item fails the whole group.
 */
fun ActionsDateGroup.toUiModel(): ActionsDateGroupUiModel {
    return ActionsDateGroupUiModel(
        key = key,
        label = label,
        items = items.map { it.toUiModel() },
    )
}


/**
 * A straight copy of the action record. isChanged and accountingObjectStatusId are passed through
 * as they are; the status id is not turned into an enum, unlike the status in
 * AccountingObject.toUiModel.
 */
fun ActionRecord.toUiModel(): ActionRecordUiModel {
    return ActionRecordUiModel(
        id = id,
        deleted = deleted,
        version = version,
        dateInsert = dateInsert,
        dateUpdate = dateUpdate,
        catalogItemName = catalogItemName,
        code = code,
        factoryNumber = factoryNumber,
        inventoryNumber = inventoryNumber,
        barcodeValue = barcodeValue,
        organizationName = organizationName,
        departmentName = departmentName,
        organizationalUnitName = organizationalUnitName,
        locationName = locationName,
        molName = molName,
        exploitingName = exploitingName,
        userInserted = userInserted,
        userUpdated = userUpdated,
        actionId = actionId,
        accountingObjectId = accountingObjectId,
        actionName = actionName,
        actionCode = actionCode,
        accountingObjectName = accountingObjectName,
        accountingObjectStatusId = accountingObjectStatusId,
        accountingObjectStatusName = accountingObjectStatusName,
        mainImageUrl = mainImageUrl,
        isChanged = isChanged,
    )
}


/**
 * Each of the three optional info blocks is rebuilt only when present. A catalog item with none of
 * them maps to a model holding just id and title, with three nulls.
 */
fun ActionCatalogItem.toUiModel(): ActionCatalogItemUiModel {
    return ActionCatalogItemUiModel(
        id = id,
        title = title,
        employeeInfo = employeeInfo?.let {
            // Employee info keeps the tab number together with both the names and the ids of the
            // organization and the structural unit.
            ActionCatalogEmployeeInfoUiModel(
                tabNumber = it.tabNumber,
                organization = it.organization,
                structuralUnit = it.structuralUnit,
                organizationId = it.organizationId,
                structuralUnitId = it.structuralUnitId,
            )
        },
        structuralUnitInfo = structuralUnitInfo?.let {
            ActionCatalogStructuralUnitInfoUiModel(
                hasChildren = it.hasChildren,
                organization = it.organization,
                organizationId = it.organizationId,
            )
        },
        locationInfo = locationInfo?.let {
            // Location level is the only enum in the catalog item and is matched by name. An
            // unknown level therefore throws, even though the block itself is optional.
            ActionCatalogLocationInfoUiModel(
                level = LocationLevelUi.valueOf(it.level.name),
                hasChildren = it.hasChildren,
            )
        },
    )
}


/**
 * Builds the detail UI model along with values derived from the document's state. settings may be
 * null; it is forwarded unchanged to the required-field and filled-field checks, and those checks
 * decide what null means. The type and status parsed here feed only the editable-fields policy,
 * while the UI model still receives the raw actionTypeId and actionStatusId strings.
 */
fun ActionDetail.toUiModel(
    settings: ActionSystemSettings?
): ActionDetailUiModel {
    // Unknown ids map to null instead of failing
    val actionType = actionTypeId?.trim()?.let { runCatching { ActionType.valueOf(it) }.getOrNull() }
    // Parses the status the same way as the type. The id is trimmed first, so an id with
    // surrounding spaces such as " X " is looked up as "X". A blank or unknown id makes valueOf
    // throw inside runCatching and yields null.
    val actionStatus = actionStatusId?.trim()?.let { runCatching { ActionStatus.valueOf(it) }.getOrNull() }

    // isNewDocument is true whenever id is blank, so an empty or whitespace-only id is treated as
    // an unsaved document when the policy decides which fields can be edited.
    val documentFieldsPolicy: ActionDocumentFieldsPolicy =
        ActionAccountingObjectsPolicy.documentFieldsPolicy(
            actionType = actionType,
            actionStatus = actionStatus,
            operationSide = operationSide,
            returnSide = ReturnSide.fromId(returnSideId),
            isNewDocument = id.isBlank(),
        )
    // Walks every ActionDocumentField in declaration order and keeps the ones the policy marks as
    // required for this document and these settings; linkedSetOf keeps that order for the UI. For
    // example, if the enum declares A, B and C and only C and A are required, the set is [A, C].
    // Each kept field must have an ActionDocumentFieldUi constant of the same name.
    val requiredDocumentFields = ActionDocumentField.entries
        .filter { field -> ActionAccountingObjectsPolicy.isDocumentFieldRequired(this, settings, field) }
        .mapTo(linkedSetOf()) { field -> ActionDocumentFieldUi.valueOf(field.name) }
    // Runs the same scan for date fields, checked separately with isDocumentDateFieldRequired and
    // mapped by name into ActionDocumentDateFieldUi.
    val requiredDocumentDateFields = ActionDocumentDateField.entries
        .filter { field -> ActionAccountingObjectsPolicy.isDocumentDateFieldRequired(this, settings, field) }
        .mapTo(linkedSetOf()) { field -> ActionDocumentDateFieldUi.valueOf(field.name) }

    // operationSide is mapped to OperationSideUi by name, and operationSideId and returnSideId are
    // also copied as raw ids, so both forms reach the UI. Parameter lists keep their order; a null
    // key stays null and a present key is matched by name to ActionDocumentParamKeyUi. The
    // editable sets from the policy are converted by name into insertion-ordered sets.
    // hasFilledRequiredDocumentFields is evaluated with the same detail and settings as the
    // required sets above.
    return ActionDetailUiModel(
        id = id,
        deleted = deleted,
        version = version,
        title = title,
        operationSide = OperationSideUi.valueOf(operationSide.name),
        operationSideId = operationSideId,
        returnSideId = returnSideId,
        fromParamsTitle = fromParamsTitle,
        toParamsTitle = toParamsTitle,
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
        fromParams = fromParams.map { param ->
            ActionParamUiModel(
                title = param.title,
                paramId = param.paramId,
                value = param.value,
                key = param.key?.let { key -> ActionDocumentParamKeyUi.valueOf(key.name) },
            )
        },
        toParams = toParams.map { param ->
            ActionParamUiModel(
                title = param.title,
                paramId = param.paramId,
                value = param.value,
                key = param.key?.let { key -> ActionDocumentParamKeyUi.valueOf(key.name) },
            )
        },
        documentFieldsPolicy = ActionDocumentFieldsPolicyUiModel(
            editableFields = documentFieldsPolicy.editableFields
                .mapTo(linkedSetOf()) { field -> ActionDocumentFieldUi.valueOf(field.name) },
            editableDateFields = documentFieldsPolicy.editableDateFields
                .mapTo(linkedSetOf()) { field -> ActionDocumentDateFieldUi.valueOf(field.name) },
        ),

        requiredFields = requiredDocumentFields,
        requiredDateFields = requiredDocumentDateFields,

        hasFilledRequiredDocumentFields = ActionAccountingObjectsPolicy.hasFilledRequiredDocumentFields(this, settings),
    )
}



/**
 * Copies the inventory summary. The counts, such as accountingObjectsFoundAndNewCount and
 * remainsCount, arrive already computed and are not checked against each other here.
 */
fun Inventory.toUiModel(): InventoryUiModel {
    return InventoryUiModel(
        id = id,
        code = code,
        dateInsert = dateInsert,
        typeId = typeId,
        typeName = typeName,
        stateId = stateId,
        stateName = stateName,
        organizationName = organizationName,
        departmentName = departmentName,
        warehouseName = warehouseName,
        molName = molName,
        plannedInventoryStartDate = plannedInventoryStartDate,
        plannedInventoryEndDate = plannedInventoryEndDate,
        inventoryStartDate = inventoryStartDate,
        inventoryEndDate = inventoryEndDate,
        accountingObjectsCount = accountingObjectsCount,
        accountingObjectsFoundAndNewCount = accountingObjectsFoundAndNewCount,
        remainsCount = remainsCount,
        viewed = viewed,
    )
}


/**
 * A field-for-field copy of one inventory line. The record carries its own name and numbers as
 * well as those of the linked accounting object, and the two sets are kept separate. manualInput,
 * its reason id and its reason name pass through unchanged, and so does the status id, which stays
 * a raw value rather than an enum.
 */
fun InventoryAccountingObjectRecord.toUiModel():
        InventoryAccountingObjectRecordUiModel {
    return InventoryAccountingObjectRecordUiModel(
        id = id,
        deleted = deleted,
        dateInsert = dateInsert,
        dateUpdate = dateUpdate,
        version = version,
        catalogItemName = catalogItemName,
        code = code,
        userInserted = userInserted,
        userUpdated = userUpdated,
        accountingObjectId = accountingObjectId,
        inventoryId = inventoryId,
        name = name,
        inventoryNumber = inventoryNumber,
        factoryNumber = factoryNumber,
        barcodeValue = barcodeValue,
        accountingObjectName = accountingObjectName,
        accountingObjectFactoryNumber = accountingObjectFactoryNumber,
        accountingObjectInventoryNumber = accountingObjectInventoryNumber,
        accountingObjectCategory = accountingObjectCategory,
        accountingObjectNomenclatureCode = accountingObjectNomenclatureCode,
        organizationName = organizationName,
        departmentName = departmentName,
        organizationalUnitName = organizationalUnitName,
        locationName = locationName,
        molName = molName,
        exploitingName = exploitingName,
        mainImageUrl = mainImageUrl,
        mainImageThumbnailUrl = mainImageThumbnailUrl,
        readingDate = readingDate,
        inventoryRecordStatusId = inventoryRecordStatusId,
        manualInput = manualInput,
        manualInputReasonId = manualInputReasonId,
        manualInputReasonName = manualInputReasonName,
        comment = comment,
    )
}


/**
 * Passes the four counters through without recomputing them. Nothing here requires new, found and
 * not-found to add up to the total.
 */
fun InventoryRecordCounters.toUiModel():
        InventoryRecordCountersUiModel {
    return InventoryRecordCountersUiModel(
        totalCount = totalCount,
        newCount = newCount,
        foundCount = foundCount,
        notFoundCount = notFoundCount,
    )
}


/**
 * Copies the three inventory rule flags. The mapper only carries them and applies none of the date
 * or display checks they name.
 */
fun InventoryRuleSettings.toUiModel():
        InventoryRuleSettingsUiModel {
    return InventoryRuleSettingsUiModel(
        forbidStartInventoryBeforePlannedStartDate =
            forbidStartInventoryBeforePlannedStartDate,
        forbidWorkWithInventoryAfterPlannedEndDate =
            forbidWorkWithInventoryAfterPlannedEndDate,
        displayUnmarkedAccountingObjects =
            displayUnmarkedAccountingObjects,
    )
}


/**
 * Keeps only the reason's id and name.
 */
fun ManualInputReason.toUiModel():
        ManualInputReasonUiModel {
    return ManualInputReasonUiModel(
        id = id,
        name = name,
    )
}


/**
 * Copies the three inventory preference flags as they are.
 */
fun InventorySettings.toUiModel(): InventorySettingsUiModel {
    return InventorySettingsUiModel(
        isAutoSave = isAutoSave,
        isConfirmStatusChanged = isConfirmStatusChanged,
        isHideEmptyEntity = isHideEmptyEntity,
    )
}

/**
 * Converts the group id and each item id by constant name. Items carry nothing but their id, and
 * they keep the order they have in the domain group.
 */
fun MainMenuGroup.toUiModel(): MainMenuGroupUiModel {
    return MainMenuGroupUiModel(
        id = MainMenuGroupIdUi.valueOf(id.name),
        items = items.map { item -> MainMenuItemUiModel(MainMenuItemIdUi.valueOf(item.id.name)) },
    )
}

/**
 * displayName is taken from catalogItemName. Only the id, that name and the email are carried into
 * the UI model.
 */
fun ConfigEmployee.toUiModel(
): EmployeeUiModel {
    return EmployeeUiModel(
        id = id,
        displayName = catalogItemName,
        email = email,
    )
}
