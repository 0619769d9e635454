/*
 * Declares the suspend operations the actions feature uses to list, read, create, update and
 * complete actions, and to load catalog entries, filter options, records and PIN checks. Each must
 * be called from a coroutine. The result types declared alongside wrap a success value, a business
 * error with a message, or a network error.
 */
package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail

interface ActionsRepository {
    /**
     * actionType has no default, so every caller must pass it, even as null. The other filters
     * default to an empty search, the sort string creationDate,desc, needConfirmation false and an
     * empty ActionsFilterSelection.
     */
    suspend fun getActions(
        page: Int,
        size: Int,
        searchQuery: String = "",
        sort: String = "creationDate,desc",
        actionType: ActionType?,
        needConfirmation: Boolean = false,
        filters: ActionsFilterSelection = ActionsFilterSelection(),
    ): GetActionsResult

    suspend fun getActionSystemSettings(actionType: ActionType): GetActionSystemSettingsResult

    suspend fun markActionAsViewed(id: String)

    suspend fun getActionById(id: String): GetActionResult

    suspend fun putActionById(actionDetail: ActionDetail): SaveActionResult

    suspend fun createAction(actionDetail: ActionDetail): SaveActionResult

    suspend fun getActionsFilterItems(
        type: ActionsFilterType,
        page: Int,
        size: Int,
        searchQuery: String = "",
    ): GetActionsFilterItemsResult

    suspend fun getActionEmployeeCatalogItem(id: String): GetActionCatalogItemResult

    /**
     * The parent, location level, balance unit and structural unit arguments all default to null,
     * so callers pass only the ones they need.
     */
    suspend fun getActionCatalogItems(
        type: ActionCatalogType,
        page: Int,
        size: Int,
        searchQuery: String = "",
        parentId: String? = null,
        parentLocationLevel: ActionCatalogLocationLevel? = null,
        balanceUnitId: String? = null,
        structuralUnitId: String? = null,
    ): GetActionCatalogItemsResult

    suspend fun getActionCatalogLocationPath(id: String): GetActionCatalogLocationPathResult

    suspend fun getActionCatalogStructuralUnitPath(id: String): GetActionCatalogStructuralUnitPathResult

    suspend fun getActionRecords(
        page: Int,
        size: Int,
        actionId: String,
    ): GetActionRecordsResult

    suspend fun saveActionRecords(records: List<ActionRecord>): SaveActionRecordsResult

    /**
     * The target status is passed apart from the detail, and the outcome comes back as a
     * SaveActionResult, the same type that put and create return.
     */
    suspend fun completeActionById(
        actionDetail: ActionDetail,
        targetStatus: ActionStatus,
    ): SaveActionResult

    suspend fun validatePinCode(
        employeeId: String,
        pinCode: String,
    ): ValidatePinCodeResult
}
