/*
 * Decides, for each action type (GIVE, RETURN, RELOCATION), which accounting objects may be
 * picked, which document fields can be edited, which are required, and whether the required ones
 * are filled, and also builds a local ActionRecord from an accounting object. documentFieldsPolicy
 * checks the status first and then hands off to a per-type builder that starts from the
 * destination-side fields and adds source-side fields only for new documents.
 * hasFilledRequiredDocumentFields walks every field enum entry and keeps the ones
 * isDocumentFieldRequired accepts. It then reads each kept field's value through catalogIdFor or
 * dateValueFor, and a blank value counts as missing. The object holds no state, and each method
 * works only from its arguments.
 */
package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectStatus
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail

object ActionAccountingObjectsPolicy {
    /**
     * The when covers every ActionType, so it needs no else. For example, GIVE with
     * forbidsGiveIssuedObjects = true yields status GIVEN with exclusion on, which hides objects
     * already issued.
     */
    fun selectionFilter(
        actionType: ActionType,
        forbidsGiveIssuedObjects: Boolean = false,
        forbidsRelocateIssuedObjects: Boolean = false,
        requiresReturnExploitingId: Boolean = false,
    ): ActionAccountingObjectsSelectionFilter = when (actionType) {
        // With the flag off, takeIf gives null, so no status is excluded.
        ActionType.GIVE -> ActionAccountingObjectsSelectionFilter(
            accountingObjectStatus = AccountingObjectStatus.GIVEN.takeIf { forbidsGiveIssuedObjects },
            excludeAccountingObjectStatus = forbidsGiveIssuedObjects,
        )
        // A return always excludes RESERVED objects.
        // requiresReturnExploitingId is passed on only for this type.
        ActionType.RETURN -> ActionAccountingObjectsSelectionFilter(
            accountingObjectStatus = AccountingObjectStatus.RESERVED,
            excludeAccountingObjectStatus = true,
            requiresExploitingId = requiresReturnExploitingId,
        )
        // Works like GIVE but is driven by forbidsRelocateIssuedObjects. requiresExploitingId is
        // not passed here, so the filter's own default applies.
        ActionType.RELOCATION -> ActionAccountingObjectsSelectionFilter(
            accountingObjectStatus = AccountingObjectStatus.GIVEN.takeIf { forbidsRelocateIssuedObjects },
            excludeAccountingObjectStatus = forbidsRelocateIssuedObjects,
        )
    }

    /**
     * Type-specific rules apply only to an action in CREATED status. A null type or any other
     * status gives the no-argument ActionDocumentFieldsPolicy. returnSide is read only for RETURN,
     * and isNewDocument decides whether source-side fields join the editable set.
     */
    fun documentFieldsPolicy(
        actionType: ActionType?,
        actionStatus: ActionStatus?,
        operationSide: OperationSide,
        returnSide: ReturnSide = ReturnSide.RECEIVING,
        isNewDocument: Boolean = false,
    ): ActionDocumentFieldsPolicy {
        // The status gate runs before the type dispatch, so a GIVE document in any status other
        // than CREATED, or with a null status, gets the default policy too.
        if (!isDocumentFieldsEditable(actionStatus)) {
            return ActionDocumentFieldsPolicy()
        }

        return when (actionType) {
            null -> ActionDocumentFieldsPolicy()
            ActionType.GIVE -> giveDocumentFieldsPolicy(operationSide, isNewDocument)
            ActionType.RETURN -> returnDocumentFieldsPolicy(operationSide, returnSide, isNewDocument)
            ActionType.RELOCATION -> relocationDocumentFieldsPolicy(isNewDocument)
        }
    }

    /**
     * A null status is treated as not editable, the same as any status other than CREATED.
     */
    fun isDocumentFieldsEditable(actionStatus: ActionStatus?): Boolean =
        actionStatus == ActionStatus.CREATED

    /**
     * Gives false only for a GIVE made FOR_COUNTERPARTY. An action type that is missing or can't
     * be parsed gives null, which is not GIVE, so the answer is true.
     */
    internal fun isReceiverConfirmationApplicable(actionDetail: ActionDetail): Boolean =
        !(actionType(actionDetail) == ActionType.GIVE &&
            actionDetail.operationSide == OperationSide.FOR_COUNTERPARTY)

    /**
     * Three early exits return false: an action type that is missing or can't be parsed, null
     * settings, and a status other than CREATED. Only after them does the field go to the type's
     * own rule table.
     */
    fun isDocumentFieldRequired(
        actionDetail: ActionDetail,
        settings: ActionSystemSettings?,
        field: ActionDocumentField,
    ): Boolean {
        // actionType trims the id before valueOf, so " GIVE " parses, but "give" gives null
        // because enum valueOf matches case exactly.
        val actionType = actionType(actionDetail) ?: return false
        val actionSettings = settings ?: return false
        if (!shouldApplyRequiredFields(actionDetail)) return false
        return when (actionType) {
            ActionType.GIVE -> isGiveDocumentFieldRequired(field, actionDetail.operationSide, actionSettings)
            // The return side comes from actionDetail.returnSideId through ReturnSide.fromId, not
            // from the returnSide default used by documentFieldsPolicy.
            ActionType.RETURN -> isReturnDocumentFieldRequired(
                field = field,
                operationSide = actionDetail.operationSide,
                returnSide = ReturnSide.fromId(actionDetail.returnSideId),
                settings = actionSettings,
            )
            ActionType.RELOCATION -> isRelocationDocumentFieldRequired(field, actionSettings)
        }
    }

    /**
     * Passes the same three gates as isDocumentFieldRequired. After them, only the planned return
     * date of a GIVE can be required, and only when requiredPlannedReturnDate is set.
     */
    fun isDocumentDateFieldRequired(
        actionDetail: ActionDetail,
        settings: ActionSystemSettings?,
        field: ActionDocumentDateField,
    ): Boolean {
        val actionType = actionType(actionDetail) ?: return false
        val actionSettings = settings ?: return false
        if (!shouldApplyRequiredFields(actionDetail)) return false
        return actionType == ActionType.GIVE &&
            field == ActionDocumentDateField.ISSUE_PLANNED_RETURN_DATE &&
            actionSettings.requiredPlannedReturnDate
    }

    /**
     * Answers true when no field is required. That happens with null settings, a status other than
     * CREATED, or an unknown type, so such a document always counts as complete.
     */
    fun hasFilledRequiredDocumentFields(
        actionDetail: ActionDetail,
        settings: ActionSystemSettings?,
    ): Boolean {
        // forEach is inline, so return false inside the lambda exits the whole function at the
        // first required field whose value is null or blank. For example, GIVE IN_ORGANISATION
        // with requiredMolReceivingId set and molReceivingId = "  " stops here with false.
        ActionDocumentField.entries
            .filter { isDocumentFieldRequired(actionDetail, settings, it) }
            .forEach { field ->
                if (catalogIdFor(actionDetail, field) == null) return false
            }

        // Dates are checked only once every catalog field has passed, with the same rule that a
        // blank value counts as missing.
        ActionDocumentDateField.entries
            .filter { isDocumentDateFieldRequired(actionDetail, settings, it) }
            .forEach { field ->
                if (dateValueFor(actionDetail, field).isNullOrBlank()) return false
            }

        return true
    }

    /**
     * The id comes from the object id alone, so the same object added twice gives two records with
     * one id, "local-42" for object 42. The status id is the enum name.
     */
    fun createRecord(
        actionId: String,
        accountingObject: AccountingObject,
    ): ActionRecord = ActionRecord(
        id = "local-${accountingObject.id}",
        deleted = false,
        actionId = actionId,
        accountingObjectId = accountingObject.id,
        catalogItemName = accountingObject.catalogItemName,
        factoryNumber = accountingObject.factoryNumber,
        inventoryNumber = accountingObject.inventoryNumber,
        barcodeValue = accountingObject.barcodeValue,
        organizationName = accountingObject.organizationName,
        departmentName = accountingObject.departmentName,
        organizationalUnitName = accountingObject.organizationalUnitName,
        locationName = accountingObject.locationName,
        molName = accountingObject.molName,
        exploitingName = accountingObject.exploitingName,
        accountingObjectName = accountingObject.catalogItemName,
        accountingObjectStatusId = accountingObject.accountingObjectStatus?.name,
        accountingObjectStatusName = accountingObject.accountingObjectStatusName,
        mainImageUrl = accountingObject.mainImageUrl,
        isChanged = true,
    )

    /**
     * Both sides can edit the planned return date. IN_ORGANISATION adds the recipient person,
     * structural unit, balance unit and location, while FOR_COUNTERPARTY adds only the
     * counterparty.
     */
    private fun giveDocumentFieldsPolicy(
        operationSide: OperationSide,
        isNewDocument: Boolean,
    ): ActionDocumentFieldsPolicy {
        val policy = when (operationSide) {
            OperationSide.IN_ORGANISATION -> ActionDocumentFieldsPolicy(
                editableFields = setOf(
                    ActionDocumentField.ISSUE_RECIPIENT,
                    ActionDocumentField.ISSUE_RECIPIENT_STRUCTURAL_UNIT,
                    ActionDocumentField.ISSUE_RECIPIENT_BALANCE_UNIT,
                    ActionDocumentField.ISSUE_LOCATION,
                ),
                editableDateFields = setOf(ActionDocumentDateField.ISSUE_PLANNED_RETURN_DATE),
            )

            OperationSide.FOR_COUNTERPARTY -> ActionDocumentFieldsPolicy(
                editableFields = setOf(ActionDocumentField.ISSUE_COUNTERPARTY),
                editableDateFields = setOf(ActionDocumentDateField.ISSUE_PLANNED_RETURN_DATE),
            )
        }
        // The issuer-side fields can be edited only while the document is new. For example, a new
        // IN_ORGANISATION give has 8 editable fields, and an existing one has 4.
        return if (isNewDocument) {
            policy.copy(
                editableFields = policy.editableFields + setOf(
                    ActionDocumentField.GIVE_ISSUER,
                    ActionDocumentField.GIVE_ISSUER_STRUCTURAL_UNIT,
                    ActionDocumentField.GIVE_ISSUER_BALANCE_UNIT,
                    ActionDocumentField.GIVE_SOURCE_LOCATION,
                ),
            )
        } else {
            policy
        }
    }

    /**
     * Return documents get no editable date fields. The four receiver fields are built up front
     * because both branches below use them.
     */
    private fun returnDocumentFieldsPolicy(
        operationSide: OperationSide,
        returnSide: ReturnSide,
        isNewDocument: Boolean,
    ): ActionDocumentFieldsPolicy {
        val receiverFields = setOf(
            ActionDocumentField.RETURN_RECEIVER,
            ActionDocumentField.RETURN_RECEIVER_STRUCTURAL_UNIT,
            ActionDocumentField.RETURN_RECEIVER_BALANCE_UNIT,
            ActionDocumentField.RETURN_RECEIVER_LOCATION,
        )

        // The returning side ignores operationSide and allows both the exploitation fields and the
        // counterparty field. So a new returning document has 9 editable fields whatever its
        // operation side.
        if (returnSide == ReturnSide.RETURNING) {
            val giverExploitationFields = setOf(
                ActionDocumentField.RETURN_EXPLOITING,
                ActionDocumentField.RETURN_EXPLOITING_STRUCTURAL_UNIT,
                ActionDocumentField.RETURN_EXPLOITING_BALANCE_UNIT,
                ActionDocumentField.RETURN_LOCATION,
                ActionDocumentField.RETURN_COUNTERPARTY,
            )
            // An existing document only lets the receiver fields be edited from the returning side
            return ActionDocumentFieldsPolicy(
                editableFields = if (isNewDocument) giverExploitationFields + receiverFields else receiverFields,
            )
        }

        // On the receiving side, operationSide picks either the exploitation group
        // (IN_ORGANISATION) or the counterparty alone (FOR_COUNTERPARTY).
        val policy = when (operationSide) {
            OperationSide.IN_ORGANISATION -> ActionDocumentFieldsPolicy(
                editableFields = setOf(
                    ActionDocumentField.RETURN_EXPLOITING,
                    ActionDocumentField.RETURN_EXPLOITING_STRUCTURAL_UNIT,
                    ActionDocumentField.RETURN_EXPLOITING_BALANCE_UNIT,
                    ActionDocumentField.RETURN_LOCATION,
                ),
            )

            OperationSide.FOR_COUNTERPARTY -> ActionDocumentFieldsPolicy(
                editableFields = setOf(ActionDocumentField.RETURN_COUNTERPARTY),
            )
        }
        // takeIf with orEmpty adds the receiver fields only for a new document. For example, a new
        // FOR_COUNTERPARTY return yields RETURN_COUNTERPARTY plus 4 receiver fields, and an
        // existing one yields RETURN_COUNTERPARTY alone.
        return policy.copy(
            editableFields = policy.editableFields + receiverFields.takeIf { isNewDocument }.orEmpty(),
        )
    }

    /**
     * The six destination fields can always be edited. A new relocation also unlocks five source
     * fields, for 11 in total.
     */
    private fun relocationDocumentFieldsPolicy(
        isNewDocument: Boolean,
    ): ActionDocumentFieldsPolicy {
        val policy = ActionDocumentFieldsPolicy(
            editableFields = setOf(
                ActionDocumentField.RELOCATION_MOL,
                ActionDocumentField.RELOCATION_STRUCTURAL_UNIT,
                ActionDocumentField.RELOCATION_BALANCE_UNIT,
                ActionDocumentField.RELOCATION_PLANT,
                ActionDocumentField.RELOCATION_LOCATION,
                ActionDocumentField.RELOCATION_PROJECT,
            ),
        )
        return if (isNewDocument) {
            policy.copy(
                editableFields = policy.editableFields + setOf(
                    ActionDocumentField.RELOCATION_RESPONSIBLE,
                    ActionDocumentField.RELOCATION_SOURCE_STRUCTURAL_UNIT,
                    ActionDocumentField.RELOCATION_SOURCE_BALANCE_UNIT,
                    ActionDocumentField.RELOCATION_SOURCE_PLANT,
                    ActionDocumentField.RELOCATION_SOURCE_LOCATION,
                ),
            )
        } else {
            policy
        }
    }

    /**
     * Unlike isDocumentFieldsEditable, this parses the status from the ActionDetail's string id,
     * so an id that is unknown or has the wrong case turns off every required-field rule.
     */
    private fun shouldApplyRequiredFields(actionDetail: ActionDetail): Boolean =
        actionStatus(actionDetail) == ActionStatus.CREATED

    /**
     * The issuer fields follow their settings on both operation sides. The recipient fields can be
     * required only IN_ORGANISATION and the counterparty only FOR_COUNTERPARTY. Fields of other
     * action types fall to else and are never required for a give.
     */
    private fun isGiveDocumentFieldRequired(
        field: ActionDocumentField,
        operationSide: OperationSide,
        settings: ActionSystemSettings,
    ): Boolean = when (field) {
        ActionDocumentField.GIVE_ISSUER -> settings.requiredMolId
        ActionDocumentField.GIVE_ISSUER_STRUCTURAL_UNIT -> settings.requiredStructuralUnitFromId
        ActionDocumentField.GIVE_ISSUER_BALANCE_UNIT -> settings.requiredBalanceUnitFromId
        ActionDocumentField.GIVE_SOURCE_LOCATION -> settings.requiredLocationFromId
        ActionDocumentField.ISSUE_RECIPIENT ->
            operationSide == OperationSide.IN_ORGANISATION && settings.requiredMolReceivingId
        ActionDocumentField.ISSUE_RECIPIENT_STRUCTURAL_UNIT ->
            operationSide == OperationSide.IN_ORGANISATION && settings.requiredStructuralUnitToId
        ActionDocumentField.ISSUE_RECIPIENT_BALANCE_UNIT ->
            operationSide == OperationSide.IN_ORGANISATION && settings.requiredBalanceUnitToId
        ActionDocumentField.ISSUE_LOCATION ->
            operationSide == OperationSide.IN_ORGANISATION && settings.requiredLocationToId
        ActionDocumentField.ISSUE_COUNTERPARTY ->
            operationSide == OperationSide.FOR_COUNTERPARTY && settings.requiredCounterpartyId
        else -> false
    }

    /**
     * The exploitation and location fields apply when returning or IN_ORGANISATION, and the
     * counterparty applies when returning or FOR_COUNTERPARTY. For example, RECEIVING with
     * FOR_COUNTERPARTY never requires RETURN_EXPLOITING, even when requiredExploitingId is true.
     * The receiver fields depend only on their settings.
     */
    private fun isReturnDocumentFieldRequired(
        field: ActionDocumentField,
        operationSide: OperationSide,
        returnSide: ReturnSide,
        settings: ActionSystemSettings,
    ): Boolean = when (field) {
        ActionDocumentField.RETURN_EXPLOITING ->
            (returnSide == ReturnSide.RETURNING || operationSide == OperationSide.IN_ORGANISATION) &&
                settings.requiredExploitingId
        ActionDocumentField.RETURN_EXPLOITING_STRUCTURAL_UNIT ->
            (returnSide == ReturnSide.RETURNING || operationSide == OperationSide.IN_ORGANISATION) &&
                settings.requiredStructuralUnitFromId
        ActionDocumentField.RETURN_EXPLOITING_BALANCE_UNIT ->
            (returnSide == ReturnSide.RETURNING || operationSide == OperationSide.IN_ORGANISATION) &&
                settings.requiredBalanceUnitFromId
        ActionDocumentField.RETURN_LOCATION ->
            (returnSide == ReturnSide.RETURNING || operationSide == OperationSide.IN_ORGANISATION) &&
                settings.requiredLocationFromId
        ActionDocumentField.RETURN_COUNTERPARTY ->
            (returnSide == ReturnSide.RETURNING || operationSide == OperationSide.FOR_COUNTERPARTY) &&
                settings.requiredCounterpartyId
        ActionDocumentField.RETURN_RECEIVER -> settings.requiredMolReceivingId
        ActionDocumentField.RETURN_RECEIVER_STRUCTURAL_UNIT -> settings.requiredStructuralUnitToId
        ActionDocumentField.RETURN_RECEIVER_BALANCE_UNIT -> settings.requiredBalanceUnitToId
        ActionDocumentField.RETURN_RECEIVER_LOCATION -> settings.requiredLocationToId
        else -> false
    }

    /**
     * The same settings flags serve the other types too. RELOCATION_RESPONSIBLE is controlled by
     * requiredMolReceivingId and RELOCATION_MOL by requiredMolId.
     */
    private fun isRelocationDocumentFieldRequired(
        field: ActionDocumentField,
        settings: ActionSystemSettings,
    ): Boolean = when (field) {
        ActionDocumentField.RELOCATION_RESPONSIBLE -> settings.requiredMolReceivingId
        ActionDocumentField.RELOCATION_SOURCE_STRUCTURAL_UNIT -> settings.requiredStructuralUnitFromId
        ActionDocumentField.RELOCATION_SOURCE_BALANCE_UNIT -> settings.requiredBalanceUnitFromId
        ActionDocumentField.RELOCATION_SOURCE_PLANT -> settings.requiredPlantFromId
        ActionDocumentField.RELOCATION_SOURCE_LOCATION -> settings.requiredLocationFromId
        ActionDocumentField.RELOCATION_MOL -> settings.requiredMolId
        ActionDocumentField.RELOCATION_STRUCTURAL_UNIT -> settings.requiredStructuralUnitToId
        ActionDocumentField.RELOCATION_BALANCE_UNIT -> settings.requiredBalanceUnitToId
        ActionDocumentField.RELOCATION_PLANT -> settings.requiredPlantToId
        ActionDocumentField.RELOCATION_LOCATION -> settings.requiredLocationToId
        ActionDocumentField.RELOCATION_PROJECT -> settings.requiredProjectId
        else -> false
    }

    /**
     * The when is an expression with no else, so it must list every ActionDocumentField, and a new
     * entry won't compile until it is mapped here. Several fields read the same property, for
     * example ISSUE_RECIPIENT, RETURN_RECEIVER and RELOCATION_RESPONSIBLE all read molReceivingId.
     * The chosen value is then trimmed, and a blank value becomes null.
     */
    private fun catalogIdFor(
        actionDetail: ActionDetail,
        field: ActionDocumentField,
    ): String? = when (field) {
        ActionDocumentField.GIVE_ISSUER -> actionDetail.molId
        ActionDocumentField.GIVE_ISSUER_STRUCTURAL_UNIT -> actionDetail.structuralUnitFromId
        ActionDocumentField.GIVE_ISSUER_BALANCE_UNIT -> actionDetail.balanceUnitFromId
        ActionDocumentField.GIVE_SOURCE_LOCATION -> actionDetail.locationFromId
        ActionDocumentField.ISSUE_RECIPIENT -> actionDetail.molReceivingId
        ActionDocumentField.ISSUE_RECIPIENT_STRUCTURAL_UNIT -> actionDetail.structuralUnitToId
        ActionDocumentField.ISSUE_RECIPIENT_BALANCE_UNIT -> actionDetail.balanceUnitToId
        ActionDocumentField.ISSUE_LOCATION -> actionDetail.locationToId
        ActionDocumentField.ISSUE_COUNTERPARTY -> actionDetail.counterpartyId
        ActionDocumentField.RETURN_EXPLOITING -> actionDetail.exploitingId
        ActionDocumentField.RETURN_EXPLOITING_STRUCTURAL_UNIT -> actionDetail.structuralUnitId
        ActionDocumentField.RETURN_EXPLOITING_BALANCE_UNIT -> actionDetail.balanceUnitToId
        ActionDocumentField.RETURN_LOCATION -> actionDetail.locationFromId
        ActionDocumentField.RETURN_COUNTERPARTY -> actionDetail.counterpartyId
        ActionDocumentField.RETURN_RECEIVER -> actionDetail.molReceivingId
        ActionDocumentField.RETURN_RECEIVER_STRUCTURAL_UNIT -> actionDetail.structuralUnitToId
        // Uses balanceUnitToId only when balanceUnitFromId is null. A blank balanceUnitFromId is
        // kept and then turns into null at the final trim.
        ActionDocumentField.RETURN_RECEIVER_BALANCE_UNIT -> actionDetail.balanceUnitFromId ?: actionDetail.balanceUnitToId
        ActionDocumentField.RETURN_RECEIVER_LOCATION -> actionDetail.locationToId
        ActionDocumentField.RELOCATION_RESPONSIBLE -> actionDetail.molReceivingId
        ActionDocumentField.RELOCATION_SOURCE_STRUCTURAL_UNIT -> actionDetail.structuralUnitFromId
        ActionDocumentField.RELOCATION_SOURCE_BALANCE_UNIT -> actionDetail.balanceUnitFromId
        ActionDocumentField.RELOCATION_SOURCE_PLANT -> actionDetail.plantFromId
        ActionDocumentField.RELOCATION_SOURCE_LOCATION -> actionDetail.locationFromId
        ActionDocumentField.RELOCATION_MOL -> actionDetail.molId
        ActionDocumentField.RELOCATION_STRUCTURAL_UNIT -> actionDetail.structuralUnitToId
        ActionDocumentField.RELOCATION_BALANCE_UNIT -> actionDetail.balanceUnitToId
        ActionDocumentField.RELOCATION_PLANT -> actionDetail.plantToId
        ActionDocumentField.RELOCATION_LOCATION -> actionDetail.locationToId
        ActionDocumentField.RELOCATION_PROJECT -> actionDetail.projectId
    }.takeUnlessNullOrBlank()

    /**
     * ISSUE_PLANNED_RETURN_DATE is the only date field, and the when without else forces a branch
     * for any new one.
     */
    private fun dateValueFor(
        actionDetail: ActionDetail,
        field: ActionDocumentDateField,
    ): String? = when (field) {
        ActionDocumentDateField.ISSUE_PLANNED_RETURN_DATE ->
            actionDetail.plannedReturnDate.takeUnlessNullOrBlank()
    }

    /**
     * runCatching turns valueOf's exception for an unknown name into null. For example, "RETURN "
     * becomes RETURN, and "return" becomes null.
     */
    private fun actionType(actionDetail: ActionDetail): ActionType? =
        actionDetail.actionTypeId?.trim()?.let { actionTypeId ->
            runCatching { ActionType.valueOf(actionTypeId) }.getOrNull()
        }

    /**
     * Parses the status the same way as actionType, so a null, unknown or wrong-case status id
     * gives null.
     */
    private fun actionStatus(actionDetail: ActionDetail): ActionStatus? =
        actionDetail.actionStatusId?.trim()?.let { actionStatusId ->
            runCatching { ActionStatus.valueOf(actionStatusId) }.getOrNull()
        }

    /**
     * Gives back the trimmed text, not the original. For example, " 7 " becomes "7", and "   " or
     * null becomes null.
     */
    private fun String?.takeUnlessNullOrBlank(): String? =
        this?.trim()?.takeIf { it.isNotBlank() }
}
