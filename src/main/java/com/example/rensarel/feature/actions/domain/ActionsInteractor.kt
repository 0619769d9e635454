/*
 * Applies business rules for actions on top of ActionsRepository: listing actions and grouping
 * them by creation date, saving an action together with its changed records, and completing an
 * action. Each save first writes the action through the repository, then saves its records only if
 * that succeeded and there are records to send, and merges both outcomes into one
 * SaveActionResult. Completion runs a records check and two server permission lookups at the same
 * time, then either moves the action to WAITING_CONFIRMATION, lets the receiving employee confirm
 * it, or completes it with the required factors. A permission lookup that throws counts as not
 * granted, and the current employee is read from ConfigEmployeeInteractor on every call that needs
 * it.
 */
package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeInteractor
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirement
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirements
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * One record is enough to tell whether an action has any records at all.
 */
private const val ActionRecordsPresenceCheckLimit = 1

/**
 * Returned by validateRecordsNotEmpty when the first page of a GIVE or RETURN action's records has
 * no items.
 */
private const val EmptyActionRecordsMessage = "Невозможно провести документ с пустой табличной частью"

/**
 * PinCodeError message used when a non-blank pin code is given but no current employee id is
 * configured.
 */
private const val MissingEmployeeIdMessage = "Не указан id сотрудника"

/**
 * PinCodeError message used when the supplied pin code is empty or whitespace only.
 */
private const val MissingPinCodeMessage = "Не введён пин-код"

/**
 * Returned by getCurrentEmployeeCatalogItem before any repository call when the configured
 * employee id is missing or blank.
 */
private const val MissingCurrentEmployeeIdMessage = "Не указан id текущего сотрудника"

/**
 * Used by createAction when the created action comes back with a blank id; the action is already
 * created at that point, but its records are not saved.
 */
private const val MissingCreatedActionIdMessage = "Не удалось получить id созданной операции"

/**
 * Returned by putActionById before anything is written, when there are changed records and
 * isActionRecordsEditingForbidden is true.
 */
private const val ReceiverConfirmationRecordsEditingForbiddenMessage = "Нельзя редактировать ОУ в выдаче, ожидающей подтверждения"

/**
 * Key used where an action has no creation date.
 */
private const val NoCreationDateKey = "without-date"

/** Business rules for actions: listing, saving and completing. */
class ActionsInteractor(
    internal val repository: ActionsRepository,
    private val serverPermissionsInteractor: ServerPermissionsInteractor,
    private val configEmployeeInteractor: ConfigEmployeeInteractor
) {
    /**
     * A fixed list in menu order. No permission checks filter it.
     */
    fun getActionsMenu(): List<ActionType> {
        return listOf(
            ActionType.GIVE,
            ActionType.RETURN,
            ActionType.RELOCATION
        )
    }

    /**
     * Passes the arguments straight to the repository. With the default sort the newest actions
     * come first, and by default actions that need confirmation are not requested.
     */
    suspend fun getActions(
        page: Int,
        size: Int,
        searchQuery: String = "",
        sort: String = "creationDate,desc",
        actionType: ActionType?,
        needConfirmation: Boolean = false,
        filters: ActionsFilterSelection = ActionsFilterSelection()
    ): GetActionsResult = repository.getActions(
        page = page,
        size = size,
        searchQuery = searchQuery,
        sort = sort,
        actionType = actionType,
        needConfirmation = needConfirmation,
        filters = filters
    )

    /**
     * Passes the arguments straight to the repository to load one page of values for the chosen
     * filter type.
     */
    suspend fun getActionsFilterItems(
        type: ActionsFilterType,
        page: Int,
        size: Int,
        searchQuery: String = ""
    ): GetActionsFilterItemsResult = repository.getActionsFilterItems(
        type = type,
        page = page,
        size = size,
        searchQuery = searchQuery
    )

    /**
     * The list is sorted before grouping because groupBy keeps the order in which keys first
     * appear. Groups therefore come newest date first, and each group keeps its items in
     * descending order. The sort compares creationDate values as text, and any null values go
     * last.
     */
    fun getGroupedActions(items: List<ActionMenuItem>): List<ActionsDateGroup> =
        items
            .sortedWith(compareByDescending { item -> item.creationDate })
            .groupBy { item -> item.creationDateKey() }
            .map { (date, groupedItems) ->
                ActionsDateGroup(
                    key = date,
                    label = date.toCreationDateLabel(),
                    items = groupedItems
                )
            }

    /**
     * Each flag can be true only for its own action type. Because && short-circuits, only the
     * permission that matches actionType is ever looked up on the server, so there is at most one
     * lookup per call.
     */
    suspend fun getAccountingObjectsSelectionFilter(
        actionType: ActionType
    ): ActionAccountingObjectsSelectionFilter = ActionAccountingObjectsPolicy.selectionFilter(
        actionType = actionType,
        forbidsGiveIssuedObjects = actionType == ActionType.GIVE &&
            hasActionPermission(ServerPermissionRequirements.ForbidGiveIssuedObjects),
        forbidsRelocateIssuedObjects = actionType == ActionType.RELOCATION &&
            hasActionPermission(ServerPermissionRequirements.ForbidRelocateIssuedObjects),
        requiresReturnExploitingId = actionType == ActionType.RETURN &&
            hasActionPermission(ServerPermissionRequirements.ForbidReturnObjectsToAnotherExploiting)
    )

    fun createActionRecord(
        actionId: String,
        accountingObject: AccountingObject
    ): ActionRecord = ActionAccountingObjectsPolicy.createRecord(
        actionId = actionId,
        accountingObject = accountingObject
    )

    /**
     * Passes the id straight to the repository.
     */
    suspend fun getActionById(id: String): GetActionResult =
        repository.getActionById(id)

    suspend fun getActionSystemSettings(actionType: ActionType): GetActionSystemSettingsResult =
        repository.getActionSystemSettings(actionType)

    /**
     * Only records that changed and are not deleted are sent, because a new action has no stored
     * records to delete. The repository result is returned unchanged when the action save fails or
     * there are no records to send.
     */
    suspend fun createAction(
        actionDetail: ActionDetail,
        records: List<ActionRecord> = emptyList()
    ): SaveActionResult {
        val unsavedRecords = records
            .filter { record -> record.isChanged }
            .filterNot { record -> record.deleted }
        val actionResult = repository.createAction(actionDetail)
        if (actionResult !is SaveActionResult.Success || unsavedRecords.isEmpty()) {
            return actionResult
        }

        // Every record is copied with the id the server gave the new action before it is saved. If
        // saving the records fails, the action stays created even though an error is returned.
        val actionId = actionResult.actionDetail.id.takeIfNotBlank() ?: return SaveActionResult.BusinessError(
            message = MissingCreatedActionIdMessage
        )
        val recordsResult = repository.saveActionRecords(
            records = unsavedRecords.map { record -> record.copy(actionId = actionId) }
        )
        return when (recordsResult) {
            is SaveActionRecordsResult.Success -> SaveActionResult.Success(
                actionDetail = actionResult.actionDetail,
                savedRecords = recordsResult.records
            )

            is SaveActionRecordsResult.BusinessError -> SaveActionResult.BusinessError(
                message = recordsResult.message
            )

            SaveActionRecordsResult.NetworkError -> SaveActionResult.NetworkError
        }
    }

    /**
     * Unlike createAction, changed records that are marked deleted are sent too. Records keep
     * their own actionId.
     */
    suspend fun putActionById(
        actionDetail: ActionDetail,
        records: List<ActionRecord> = emptyList()
    ): SaveActionResult {
        val changedRecords = records.filter { record -> record.isChanged }
        // The forbidden-edit check runs before any write, so a rejected edit changes nothing on
        // the server. Edits to the header alone, with no changed records, skip this check.
        if (changedRecords.isNotEmpty() && isActionRecordsEditingForbidden(actionDetail)) {
            return SaveActionResult.BusinessError(
                message = ReceiverConfirmationRecordsEditingForbiddenMessage
            )
        }

        val actionResult = repository.putActionById(actionDetail)
        if (actionResult !is SaveActionResult.Success || changedRecords.isEmpty()) {
            return actionResult
        }

        val recordsResult = repository.saveActionRecords(records = changedRecords)
        return when (recordsResult) {
            is SaveActionRecordsResult.Success -> SaveActionResult.Success(
                actionDetail = actionResult.actionDetail,
                savedRecords = recordsResult.records
            )

            is SaveActionRecordsResult.BusinessError -> SaveActionResult.BusinessError(
                message = recordsResult.message
            )

            SaveActionRecordsResult.NetworkError -> SaveActionResult.NetworkError
        }
    }

    /**
     * The records are saved as given, without filtering by isChanged.
     */
    suspend fun saveActionRecordsBeforeComplete(
        actionDetail: ActionDetail,
        records: List<ActionRecord>
    ): SaveActionRecordsResult {
        // An action waiting for confirmation reports success with nothing written.
        if (actionDetail.actionStatus() == ActionStatus.WAITING_CONFIRMATION) {
            return SaveActionRecordsResult.Success(records = emptyList())
        }

        val actionType = actionDetail.actionType()
        // A type outside the three known ones, including a type id that cannot be parsed, also
        // skips saving and reports empty success.
        if (actionType !in listOf(ActionType.GIVE, ActionType.RETURN, ActionType.RELOCATION)) {
            return SaveActionRecordsResult.Success(records = emptyList())
        }

        return repository.saveActionRecords(records = records)
    }

    suspend fun markActionAsViewed(id: String) {
        repository.markActionAsViewed(id)
    }

    /**
     * The current NFC value is compared first in its trimmed form, then as a key made of its
     * letters and digits only, in upper case. For example, "04:a2:1f" and "04A21F" both become
     * "04A21F" and count as a match. Returns false when no NFC value is configured, and blank
     * candidate values are skipped.
     */
    suspend fun isCurrentEmployeeNfc(values: List<String>): Boolean {
        val currentNfc = configEmployeeInteractor.get()?.nfc.takeIfNotBlank() ?: return false
        val normalizedCurrentNfc = currentNfc.toNfcComparisonKey()
        return values.any { value ->
            val normalizedValue = value.takeIfNotBlank() ?: return@any false
            normalizedValue == currentNfc ||
                normalizedValue.toNfcComparisonKey() == normalizedCurrentNfc
        }
    }

    /**
     * An action that is already COMPLETED is rejected before any other check or network call.
     */
    suspend fun completeActionById(
        actionDetail: ActionDetail,
        evidence: ActionCompletionEvidence = ActionCompletionEvidence()
    ): CompleteActionResult {
        if (actionDetail.actionStatus() == ActionStatus.COMPLETED) {
            return CompleteActionResult.BusinessError(
                message = "Операция уже проведена"
            )
        }

        // A null pin code means no pin code is supplied, and pinCodeInput stays null. The return
        // statements inside let leave completeActionById itself, so pin code errors are reported
        // before any concurrent work starts.
        val pinCodeInput = evidence.pinCode
            ?.trim()
            ?.let { pinCode ->
                if (pinCode.isBlank()) {
                    return CompleteActionResult.PinCodeError(
                        message = MissingPinCodeMessage
                    )
                }

                val employeeId = configEmployeeInteractor.get()?.id.takeIfNotBlank()
                    ?: return CompleteActionResult.PinCodeError(
                        message = MissingEmployeeIdMessage
                    )
                PinCodeValidationInput(
                    employeeId = employeeId,
                    pinCode = pinCode
                )
            }

        // The three checks run concurrently; the remaining ones are cancelled on the first failure.
        return coroutineScope {
            // Returns null when the records check passes or does not apply to this action type.
            val recordsValidationDeferred = async {
                validateRecordsNotEmpty(actionDetail)
            }
            val hasCompleteOperationPermissionDeferred = async {
                hasActionPermission(ServerPermissionRequirements.CompleteActionOperation)
            }
            val requiresReceiverConfirmationPermissionDeferred = async {
                hasActionPermission(ServerPermissionRequirements.RequireActionReceiverConfirmation)
            }

            // The order of the awaits decides which error wins: when both checks fail, the
            // empty-records error is reported rather than the missing-permission one.
            val recordsValidationResult = recordsValidationDeferred.await()
            if (recordsValidationResult != null) {
                hasCompleteOperationPermissionDeferred.cancel()
                requiresReceiverConfirmationPermissionDeferred.cancel()
                return@coroutineScope recordsValidationResult
            }

            val hasCompletePermission = hasCompleteOperationPermissionDeferred.await()
            if (!hasCompletePermission) {
                requiresReceiverConfirmationPermissionDeferred.cancel()
                return@coroutineScope CompleteActionResult.BusinessError(
                    message = "Нет права на проведение операции"
                )
            }

            // The permission is always awaited first. The policy check runs only when the
            // permission is granted.
            val requiresReceiverConfirmationPermission =
                requiresReceiverConfirmationPermissionDeferred.await() &&
                    ActionAccountingObjectsPolicy.isReceiverConfirmationApplicable(actionDetail)

            // If the action is not yet waiting for confirmation and receiver confirmation is
            // required, the first completion moves it only to WAITING_CONFIRMATION, not to
            // COMPLETED.
            if (actionDetail.actionStatus() != ActionStatus.WAITING_CONFIRMATION) {
                return@coroutineScope if (requiresReceiverConfirmationPermission) {
                    repository.completeActionById(
                        actionDetail = actionDetail,
                        targetStatus = ActionStatus.WAITING_CONFIRMATION
                    ).toCompleteActionResult()
                } else {
                    completeWithRequiredFactors(
                        actionDetail = actionDetail,
                        evidence = evidence,
                        pinCodeInput = pinCodeInput
                    )
                }
            }

            // For an action that is already waiting, the receiver confirms it. If confirmation no
            // longer applies, for example because the permission was withdrawn, it is completed
            // with the required factors instead.
            if (requiresReceiverConfirmationPermission) {
                confirmReceiverAndComplete(
                    actionDetail = actionDetail
                )
            } else {
                completeWithRequiredFactors(
                    actionDetail = actionDetail,
                    evidence = evidence,
                    pinCodeInput = pinCodeInput
                )
            }
        }
    }

    /**
     * Passes the paging arguments and action id straight to the repository.
     */
    suspend fun getActionRecords(
        page: Int,
        size: Int,
        actionId: String
    ): GetActionRecordsResult = repository.getActionRecords(
        page = page,
        size = size,
        actionId = actionId
    )

    /**
     * Passes every argument to the repository. The parent, location level, balance unit and
     * structural unit values narrow the catalog query when they are not null.
     */
    suspend fun getActionCatalogItems(
        type: ActionCatalogType,
        page: Int,
        size: Int,
        searchQuery: String = "",
        parentId: String? = null,
        parentLocationLevel: ActionCatalogLocationLevel? = null,
        balanceUnitId: String? = null,
        structuralUnitId: String? = null
    ): GetActionCatalogItemsResult = repository.getActionCatalogItems(
        type = type,
        page = page,
        size = size,
        searchQuery = searchQuery,
        parentId = parentId,
        parentLocationLevel = parentLocationLevel,
        balanceUnitId = balanceUnitId,
        structuralUnitId = structuralUnitId
    )

    /**
     * A missing or blank employee id ends the call with a business error before any repository
     * request.
     */
    suspend fun getCurrentEmployeeCatalogItem(): GetActionCatalogItemResult {
        val employeeId = configEmployeeInteractor.get()?.id.takeIfNotBlank()
            ?: return GetActionCatalogItemResult.BusinessError(
                message = MissingCurrentEmployeeIdMessage
            )

        return repository.getActionEmployeeCatalogItem(id = employeeId)
    }

    suspend fun getActionCatalogStructuralUnitPath(id: String): GetActionCatalogStructuralUnitPathResult =
        repository.getActionCatalogStructuralUnitPath(id = id)

    suspend fun getActionCatalogLocationPath(id: String): GetActionCatalogLocationPathResult =
        repository.getActionCatalogLocationPath(id = id)

    /**
     * All four conditions must hold, and only GIVE actions are covered. The server permission is
     * checked last, so it is looked up only after the three local checks pass.
     */
    suspend fun isActionRecordsEditingForbidden(actionDetail: ActionDetail): Boolean =
        actionDetail.actionType() == ActionType.GIVE &&
            actionDetail.actionStatus() == ActionStatus.WAITING_CONFIRMATION &&
            ActionAccountingObjectsPolicy.isReceiverConfirmationApplicable(actionDetail) &&
            hasActionPermission(ServerPermissionRequirements.RequireActionReceiverConfirmation)

    /**
     * A failed validation returns a BusinessError without calling the repository. Otherwise the
     * action moves straight to COMPLETED.
     */
    private suspend fun confirmReceiverAndComplete(
        actionDetail: ActionDetail
    ): CompleteActionResult {
        validateReceiverConfirmation(actionDetail)?.let { errorMessage ->
            return CompleteActionResult.BusinessError(message = errorMessage)
        }

        return repository.completeActionById(
            actionDetail = actionDetail,
            targetStatus = ActionStatus.COMPLETED
        ).toCompleteActionResult()
    }

    /**
     * Returns null only when the receiving MOL id is set and matches the current employee id, both
     * compared after trimming. If no current employee is configured the ids never match, so an
     * error is returned. Error messages differ by action type, and a null type uses the same text
     * as RELOCATION.
     */
    private suspend fun validateReceiverConfirmation(actionDetail: ActionDetail): String? {
        val actionType = actionDetail.actionType()
        val molReceivingId = actionDetail.molReceivingId.takeIfNotBlank()
        if (molReceivingId == null) {
            return when (actionType) {
                ActionType.GIVE -> "В документе не указан получатель для подтверждения"
                ActionType.RETURN -> "В документе не указан принимающий для подтверждения"
                ActionType.RELOCATION -> "В документе не указан принимающий для подтверждения"
                null -> "В документе не указан принимающий для подтверждения"
            }
        }

        val currentEmployee = configEmployeeInteractor.get()
        if (molReceivingId != currentEmployee?.id.takeIfNotBlank()) {
            return when (actionType) {
                ActionType.GIVE -> "Подтвердить выдачу может только получатель, указанный в документе"
                ActionType.RETURN -> "Подтвердить возврат может только принимающий, указанный в документе"
                ActionType.RELOCATION -> "Подтвердить операцию может только принимающий, указанный в документе"
                null -> "Подтвердить операцию может только принимающий, указанный в документе"
            }
        }

        return null
    }

    /**
     * Only GIVE and RETURN actions must have records. RELOCATION and unparsable types pass this
     * check.
     */
    internal suspend fun validateRecordsNotEmpty(actionDetail: ActionDetail): CompleteActionResult? {
        if (actionDetail.actionType() !in listOf(ActionType.GIVE, ActionType.RETURN)) {
            return null
        }

        // Requests a single item from page 0 with the action's own id.
        val recordsResult = repository.getActionRecords(
            page = 0,
            size = ActionRecordsPresenceCheckLimit,
            actionId = actionDetail.id
        )
        // Business and network errors from loading the records become completion errors, so an
        // unreachable server blocks completion instead of letting it through.
        return when (recordsResult) {
            is GetActionRecordsResult.Success -> {
                if (recordsResult.page.items.isEmpty()) {
                    CompleteActionResult.BusinessError(
                        message = EmptyActionRecordsMessage
                    )
                } else {
                    null
                }
            }

            is GetActionRecordsResult.BusinessError -> CompleteActionResult.BusinessError(
                message = recordsResult.message
            )

            GetActionRecordsResult.NetworkError -> CompleteActionResult.NetworkError
        }
    }

    /**
     * Any exception from the lookup gives false, so a failed check denies the permission instead
     * of stopping the caller.
     */
    internal suspend fun hasActionPermission(requirement: ServerPermissionRequirement): Boolean =
        runCatching {
            serverPermissionsInteractor.hasPermission(requirement)
        }.getOrDefault(false)

    /**
     * Maps each save outcome to the matching completion outcome; a success carries only the action
     * detail forward.
     */
    internal fun SaveActionResult.toCompleteActionResult(): CompleteActionResult = when (this) {
        is SaveActionResult.Success -> CompleteActionResult.Success(actionDetail = actionDetail)
        is SaveActionResult.BusinessError -> CompleteActionResult.BusinessError(message = message)
        SaveActionResult.NetworkError -> CompleteActionResult.NetworkError
    }

    /**
     * The trimmed id is matched exactly against enum constant names, so a mismatch in case or an
     * unknown value gives null.
     */
    private fun ActionDetail.actionStatus(): ActionStatus? = actionStatusId
        ?.trim()
        ?.let { value -> runCatching { ActionStatus.valueOf(value) }.getOrNull() }

    /**
     * Parsed the same way as actionStatus: the trimmed id is matched exactly against ActionType
     * names, and an unknown value gives null.
     */
    private fun ActionDetail.actionType(): ActionType? = actionTypeId
        ?.trim()
        ?.let { value -> runCatching { ActionType.valueOf(value) }.getOrNull() }

    /**
     * Keeps only the date part, cutting at 'T' or at a space, so "YYYY-MM-DDThh:mm" becomes
     * "YYYY-MM-DD". A blank value or a blank date part falls back to NoCreationDateKey.
     */
    private fun ActionMenuItem.creationDateKey(): String =
        creationDate
            .takeIfNotBlank()
            ?.substringBefore('T')
            ?.substringBefore(' ')
            .takeIfNotBlank()
            ?: NoCreationDateKey

    /**
     * A "YYYY-MM-DD" key is shown as "DD.MM.YYYY". Any other shape, for example when the first
     * part is not four characters, is shown unchanged as the key.
     */
    private fun String.toCreationDateLabel(): String =
        if (this == NoCreationDateKey) {
            "Без даты"
        } else {
            val parts = split("-")
            if (parts.size == 3 && parts[0].length == 4) {
                "${parts[2]}.${parts[1]}.${parts[0]}"
            } else {
                this
            }
        }

    /**
     * Returns the trimmed text, or null when the value is null, empty or only whitespace.
     */
    private fun String?.takeIfNotBlank(): String? = this
        ?.trim()
        .takeUnless { value -> value.isNullOrBlank() }

    /**
     * Removes separators such as colons, spaces and dashes, and upper-cases letters so that case
     * does not affect the comparison.
     */
    private fun String.toNfcComparisonKey(): String =
        filter { symbol -> symbol.isLetterOrDigit() }
            .uppercase()
}
