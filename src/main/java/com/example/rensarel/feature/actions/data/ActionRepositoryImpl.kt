/*
 * Implements ActionsRepository by calling the injected controller APIs and turning their DTOs into
 * the feature's domain models and result types. Most public methods switch to Dispatchers.IO and
 * call prepareOnlineRequest to push the auth server's current config into the base URL. They then
 * make one or more API calls inside a try or runCatching block. Successful responses pass through
 * private mapping extensions that drop deleted or id-less entries and fill titles from fallback
 * fields. Thrown errors go through per-result mappers: ApiBusinessException becomes a
 * BusinessError with the server's message, private marker exceptions become fixed messages, and
 * anything else becomes NetworkError. Structural unit and location paths are built by walking
 * parent links and fetching missing ancestors on demand.
 */
package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.ApiBusinessException
import com.example.rensarel.core.network.ItemResponse
import com.example.rensarel.core.network.ListResponse
import com.example.rensarel.core.network.actions.ActionDto
import com.example.rensarel.core.network.actions.ActionsControllerApi
import com.example.rensarel.core.network.actions.records.ActionRecordControllerApi
import com.example.rensarel.core.network.actions.records.ActionRecordDto
import com.example.rensarel.core.network.actions.settings.ActionSystemSettingsControllerApi
import com.example.rensarel.core.network.actions.settings.ActionSystemSettingsDto
import com.example.rensarel.core.network.balanceUnit.BalanceUnitControllerApi
import com.example.rensarel.core.network.balanceUnit.BalanceUnitDto
import com.example.rensarel.core.network.counterparty.CounterpartyControllerApi
import com.example.rensarel.core.network.counterparty.CounterpartyDto
import com.example.rensarel.core.network.employee.EmployeeControllerApi
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.core.network.employee.pincode.EmployeePinCodeControllerApi
import com.example.rensarel.core.network.employee.pincode.EmployeePinCodeDto
import com.example.rensarel.core.network.enums.EnumDto
import com.example.rensarel.core.network.location.LocationControllerApi
import com.example.rensarel.core.network.location.LocationDto
import com.example.rensarel.core.network.plant.PlantControllerApi
import com.example.rensarel.core.network.plant.PlantDto
import com.example.rensarel.core.network.project.ProjectControllerApi
import com.example.rensarel.core.network.project.ProjectDto
import com.example.rensarel.core.network.structuralUnit.StructuralUnitControllerApi
import com.example.rensarel.core.network.structuralUnit.StructuralUnitDto
import com.example.rensarel.feature.actions.domain.ActionCatalogEmployeeInfo
import com.example.rensarel.feature.actions.domain.ActionCatalogItem
import com.example.rensarel.feature.actions.domain.ActionCatalogItemsPage
import com.example.rensarel.feature.actions.domain.ActionCatalogLocationInfo
import com.example.rensarel.feature.actions.domain.ActionCatalogLocationLevel
import com.example.rensarel.feature.actions.domain.ActionCatalogLocationPath
import com.example.rensarel.feature.actions.domain.ActionCatalogStructuralUnitInfo
import com.example.rensarel.feature.actions.domain.ActionCatalogStructuralUnitPath
import com.example.rensarel.feature.actions.domain.ActionCatalogType
import com.example.rensarel.feature.actions.domain.ActionMenuItem
import com.example.rensarel.feature.actions.domain.ActionRecord
import com.example.rensarel.feature.actions.domain.ActionRecordsPage
import com.example.rensarel.feature.actions.domain.ActionStatus
import com.example.rensarel.feature.actions.domain.ActionSystemSettings
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsFilterItem
import com.example.rensarel.feature.actions.domain.ActionsFilterItemsPage
import com.example.rensarel.feature.actions.domain.ActionsFilterSelection
import com.example.rensarel.feature.actions.domain.ActionsFilterType
import com.example.rensarel.feature.actions.domain.ActionsPage
import com.example.rensarel.feature.actions.domain.ActionsRepository
import com.example.rensarel.feature.actions.domain.GetActionCatalogItemResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogItemsResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogLocationPathResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogStructuralUnitPathResult
import com.example.rensarel.feature.actions.domain.GetActionRecordsResult
import com.example.rensarel.feature.actions.domain.GetActionResult
import com.example.rensarel.feature.actions.domain.GetActionSystemSettingsResult
import com.example.rensarel.feature.actions.domain.GetActionsFilterItemsResult
import com.example.rensarel.feature.actions.domain.GetActionsResult
import com.example.rensarel.feature.actions.domain.OperationSide
import com.example.rensarel.feature.actions.domain.ReturnSide
import com.example.rensarel.feature.actions.domain.SaveActionRecordsResult
import com.example.rensarel.feature.actions.domain.SaveActionResult
import com.example.rensarel.feature.actions.domain.ValidatePinCodeResult
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail
import com.example.rensarel.feature.authServer.domain.AuthServerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Object type id put into the outgoing DTO of a RELOCATION action that has no objectTypeId of its
 * own; see toActionDtoWithoutExtended.
 */
private const val RelocationAccountingObjectsObjectTypeId = "ACCOUNTING_OBJECTS"

/**
 * Parent-id marker for the top of the structural unit tree. getActionCatalogItems sends it to list
 * root units, and takeUnlessStructuralUnitRootParentId treats it as no parent when walking up a
 * path.
 */
private const val StructuralUnitRootParentId = "\u0000"

/**
 * Computes the operationSide value sent to the server. Non-RETURN actions send operationSideId
 * unchanged. RETURN actions send null when returnSideId resolves to ReturnSide.RETURNING, and
 * operationSideId otherwise. Example: actionTypeId "RETURN" with a RETURNING side sends null,
 * while the same action with any other side sends its operationSideId.
 */
fun ActionDetail.operationSideForRequest(): String? {
    val side = operationSideId
    if (actionTypeId != "RETURN") return side
    return if (ReturnSide.fromId(returnSideId) == ReturnSide.RETURNING) null else side
}

/**
 * Holds only the injected API clients and the auth-server repository, with no mutable state of its
 * own. The internal members stay reachable from the SaveActionRecordsBlock that saveActionRecords
 * builds around this instance.
 */
class ActionRepositoryImpl(
    private val actionsControllerApi: ActionsControllerApi,
    internal val actionRecordControllerApi: ActionRecordControllerApi,
    internal val actionSystemSettingsControllerApi: ActionSystemSettingsControllerApi,
    private val employeeControllerApi: EmployeeControllerApi,
    private val balanceUnitControllerApi: BalanceUnitControllerApi,
    private val structuralUnitControllerApi: StructuralUnitControllerApi,
    private val counterpartyControllerApi: CounterpartyControllerApi,
    private val plantControllerApi: PlantControllerApi,
    private val projectControllerApi: ProjectControllerApi,
    private val locationControllerApi: LocationControllerApi,
    private val employeePinCodeControllerApi: EmployeePinCodeControllerApi,
    private val authServerRepository: AuthServerRepository,
) : ActionsRepository {
    /**
     * Loads one page of the action list with server-side search, sort and filters. A null
     * actionType sends no type id, and each filter field is copied from the selection as is.
     * runCatching catches any Throwable from the call or from toActionsPage, and
     * toGetActionsResult turns it into BusinessError or NetworkError.
     */
    override suspend fun getActions(
        page: Int,
        size: Int,
        searchQuery: String,
        sort: String,
        actionType: ActionType?,
        needConfirmation: Boolean,
        filters: ActionsFilterSelection,
    ): GetActionsResult = withContext(Dispatchers.IO) {
        prepareOnlineRequest()
        runCatching {
            actionsControllerApi.getActions(
                page = page,
                size = size,
                needConfirmation = needConfirmation,
                searchQuery = searchQuery,
                sort = sort,
                actionTypeId = actionType?.name,
                molId = filters.molId,
                molReceivingId = filters.molReceivingId,
                statusId = filters.statusId,
                exploitingId = filters.exploitingId,
                structuralUnitFromId = filters.structuralUnitFromId,
                balanceUnitFromId = filters.balanceUnitFromId,
            ).toActionsPage()
        }.fold(
            onSuccess = { GetActionsResult.Success(it) },
            onFailure = { it.toGetActionsResult() },
        )
    }

    /**
     * Loads one page of choices for a filter on the action list, with the filter type selecting
     * which API is asked. Every branch maps through toActionsFilterItemsPage, so deleted or
     * id-less entries are dropped while page and total stay as the server returned them.
     */
    override suspend fun getActionsFilterItems(
        type: ActionsFilterType,
        page: Int,
        size: Int,
        searchQuery: String,
    ): GetActionsFilterItemsResult = withContext(Dispatchers.IO) {
        prepareOnlineRequest()
        runCatching {
            when (type) {
                ActionsFilterType.EMPLOYEE -> employeeControllerApi.getEmployees(page, size, searchQuery)
                    .toActionsFilterItemsPage { dto -> dto.toActionsFilterItem() }

                ActionsFilterType.BALANCE_UNIT -> balanceUnitControllerApi.getBalanceUnits(page, size, searchQuery)
                    .toActionsFilterItemsPage { dto -> dto.toActionsFilterItem() }

                ActionsFilterType.STRUCTURAL_UNIT -> structuralUnitControllerApi.getStructuralUnits(
                    page = page,
                    size = size,
                    searchQuery = searchQuery,
                ).toActionsFilterItemsPage { dto -> dto.toActionsFilterItem() }

                // Statuses come from a single enum endpoint: page, size and searchQuery are not
                // passed, and EnumDto entries have no deleted flag to filter on.
                ActionsFilterType.STATUS -> actionsControllerApi.getActionStatuses()
                    .toActionsFilterItemsPage { dto -> dto.toActionsFilterItem() }
            }
        }.fold(
            onSuccess = { GetActionsFilterItemsResult.Success(it) },
            onFailure = { it.toGetActionsFilterItemsResult() },
        )
    }

    // Repository calls run their network work on the IO dispatcher, after a shared
    // online preparation step whose failure is not mapped to a result.
    override suspend fun getActionById(id: String): GetActionResult =
        withContext(Dispatchers.IO) {
            prepareOnlineRequest()
            try {
                // getActionsById returns an ItemResponse. A null value inside it raises
                // MissingActionException, which toGetActionResult reports as a business error
                // rather than a network error.
                val response = actionsControllerApi
                    .getActionsById(id = id)
                    .toActionDetail()

                GetActionResult.Success(response)
            } catch (error: Throwable) {
                error.toGetActionResult()
            }
        }

    /**
     * Delegates to getActionSystemSettingsResult on the IO dispatcher. Unlike the neighbouring
     * methods, no prepareOnlineRequest call is made at this level.
     */
    override suspend fun getActionSystemSettings(actionType: ActionType): GetActionSystemSettingsResult =
        withContext(Dispatchers.IO) {
            getActionSystemSettingsResult(
                actionType = actionType,
            )
        }

    /**
     * Posts a new action built from the detail's plain fields and returns the server's response
     * mapped back to ActionDetail, so the caller gets what the server sent back rather than the
     * input.
     */
    override suspend fun createAction(actionDetail: ActionDetail): SaveActionResult =
        withContext(Dispatchers.IO) {
            prepareOnlineRequest()
            try {
                val result = actionsControllerApi
                    .postAction(
                        action = actionDetail.toActionDtoWithoutExtended(),
                    )
                    .toActionDetail()

                SaveActionResult.Success(result)
            } catch (error: Throwable) {
                error.toSaveActionResult()
            }
        }

    /**
     * Same flow as createAction, but updates the action addressed by actionDetail.id; the id goes
     * both in the path and inside the body.
     */
    override suspend fun putActionById(actionDetail: ActionDetail): SaveActionResult =
        withContext(Dispatchers.IO) {
            prepareOnlineRequest()
            try {
                val result = actionsControllerApi
                    .putActionById(
                        id = actionDetail.id,
                        action = actionDetail.toActionDtoWithoutExtended(),
                    )
                    .toActionDetail()

                SaveActionResult.Success(result)
            } catch (error: Throwable) {
                error.toSaveActionResult()
            }
        }

    /**
     * Has no try block: an error from prepareOnlineRequest or from the API call reaches the caller
     * as an exception, and the call's response is not used.
     */
    override suspend fun markActionAsViewed(id: String): Unit =
        withContext(Dispatchers.IO) {
            prepareOnlineRequest()
            actionsControllerApi.putActionMarkAsViewed(id = id)
        }

    /**
     * Builds a SaveActionRecordsBlock around this repository and the records and invokes it at
     * once on the IO dispatcher; the block's result is returned unchanged.
     */
    override suspend fun saveActionRecords(records: List<ActionRecord>): SaveActionRecordsResult =
        withContext(Dispatchers.IO) {
            SaveActionRecordsBlock(
                repo = this@ActionRepositoryImpl,
                records = records,
            )()
        }

    /**
     * Completes an action with two calls. First it posts the detail with actionStatusId replaced
     * by targetStatus.name, ignoring the POST response. Then it re-reads the action by id and
     * returns that copy. If the POST does not throw but the re-read does, the caller gets an error
     * result even though the completion request already went through.
     */
    override suspend fun completeActionById(
        actionDetail: ActionDetail,
        targetStatus: ActionStatus,
    ): SaveActionResult = withContext(Dispatchers.IO) {
        prepareOnlineRequest()
        try {
            val actionDtoWithoutExtended = actionDetail.toActionDtoWithoutExtended(actionStatusId = targetStatus.name)
            val actionId = actionDetail.id
            actionsControllerApi.postCompleteActionById(
                id = actionId,
                action = actionDtoWithoutExtended,
            )
            val savedAction = actionsControllerApi.getActionsById(actionId)
            SaveActionResult.Success(actionDetail = savedAction.toActionDetail())
        } catch (throwable: Throwable) {
            throwable.toSaveActionResult()
        }
    }

    /**
     * Sends the employee id and PIN to the validation endpoint. A reply with valid false becomes a
     * BusinessError carrying the server's message, trimmed, or a fixed fallback text when that
     * message is null or blank. Thrown errors go through toValidatePinCodeResult.
     */
    override suspend fun validatePinCode(
        employeeId: String,
        pinCode: String
    ): ValidatePinCodeResult = withContext(Dispatchers.IO) {
        prepareOnlineRequest()
        try {
            val result = employeePinCodeControllerApi.validPinCode(
                EmployeePinCodeDto(
                    employeeId = employeeId,
                    pinCode = pinCode,
                )
            )
            if (result.valid) {
                ValidatePinCodeResult.Success
            } else {
                ValidatePinCodeResult.BusinessError(
                    result.message.takeUnlessNullOrBlank() ?: "Неверный ПИН-код"
                )
            }
        } catch (throwable: Throwable) {
            throwable.toValidatePinCodeResult()
        }
    }

    /**
     * Loads one page of records belonging to a single action. Every record DTO is mapped without a
     * deleted filter, and page and total pass through unchanged.
     */
    override suspend fun getActionRecords(page: Int, size: Int, actionId: String): GetActionRecordsResult =
        withContext(Dispatchers.IO) {
            prepareOnlineRequest()
            try {
                val response = actionRecordControllerApi.getActionRecords(
                    page = page,
                    size = size,
                    actionId = actionId,
                )
                GetActionRecordsResult.Success(response.toActionRecordsPage())
            } catch (throwable: Throwable) {
                throwable.toGetActionRecordsResult()
            }
        }

    /**
     * Each catalog type reads from exactly one of the injected controller APIs, and every call runs on
     * Dispatchers.IO.
     */
    // Loads one page of action catalog items: prepares the online request, picks the matching
    // API for the catalog type, maps the response, and turns any failure into a result.
    override suspend fun getActionCatalogItems(
        type: ActionCatalogType,
        page: Int,
        size: Int,
        searchQuery: String,
        parentId: String?,
        parentLocationLevel: ActionCatalogLocationLevel?,
        balanceUnitId: String?,
        structuralUnitId: String?,
    ): GetActionCatalogItemsResult = withContext(Dispatchers.IO) {
        prepareOnlineRequest()

        try {
            // Each branch yields an ActionCatalogItemsPage whose mapper drops deleted entries and
            // blank ids while page and total keep the server's values. For STRUCTURAL_UNIT, a
            // given parentId lists that unit's children and sends page and searchQuery as null, so
            // paging and search apply only at the root list. balanceUnitId is sent only when it is
            // non-blank, and is trimmed.
            val items = when (type) {
                ActionCatalogType.PLANT -> plantControllerApi.getPlants(
                    page = page,
                    size = size,
                    searchQuery = searchQuery,
                ).toActionCatalogItemsPage { it.toActionCatalogItem() }

                ActionCatalogType.BALANCE_UNIT -> balanceUnitControllerApi.getBalanceUnits(
                    page = page,
                    size = size,
                    searchQuery = searchQuery,
                ).toActionCatalogItemsPage { it.toActionCatalogItem() }

                // Employees are narrowed by structural unit only when structuralUnitId is
                // non-blank; a null or blank id sends null, and a real id is sent trimmed.
                ActionCatalogType.EMPLOYEE -> employeeControllerApi.getEmployees(
                    page = page,
                    size = size,
                    searchQuery = searchQuery,
                    structuralUnitId = structuralUnitId.takeUnlessNullOrBlank(),
                ).toActionCatalogItemsPage { it.toActionCatalogItem() }

                // Without a parent id, a NUL character is sent as the parent id.
                ActionCatalogType.STRUCTURAL_UNIT -> structuralUnitControllerApi.getStructuralUnits(
                    page = if (parentId == null) page else null,
                    size = size,
                    searchQuery = if (parentId == null) searchQuery else null,
                    parentId = parentId ?: StructuralUnitRootParentId,
                    balanceUnitId = balanceUnitId.takeUnlessNullOrBlank(),
                ).toActionCatalogItemsPage { it.toActionCatalogItem() }

                ActionCatalogType.PROJECT -> projectControllerApi.getProjects(
                    page = page,
                    size = size,
                    searchQuery = searchQuery,
                ).toActionCatalogItemsPage { it.toActionCatalogItem() }

                // Locations are drilled down one level at a time: parentLocationLevel names the
                // level of parentId, and getLocationCatalogItems picks the endpoint for the level
                // below it.
                ActionCatalogType.LOCATION -> getLocationCatalogItems(
                    page = page,
                    size = size,
                    searchQuery = searchQuery,
                    parentId = parentId,
                    parentLocationLevel = parentLocationLevel,
                )

                ActionCatalogType.COUNTERPARTY -> counterpartyControllerApi.getCounterparties(
                    page = page,
                    size = size,
                    searchQuery = searchQuery,
                ).toActionCatalogItemsPage { it.toActionCatalogItem() }
            }

            GetActionCatalogItemsResult.Success(items)
        } catch (error: Throwable) {
            error.toGetActionCatalogItemsResult()
        }
    }

    // Catalog lookups run on the IO dispatcher; failures after the online check are mapped to result types.
    override suspend fun getActionEmployeeCatalogItem(
        id: String
    ): GetActionCatalogItemResult = withContext(Dispatchers.IO) {
        // Loads one employee as a catalog item. A blank id, a response without a value, or a
        // deleted employee (for which toActionCatalogItem returns null) each end in
        // MissingActionCatalogItemException. toGetActionCatalogItemResult maps that exception to a
        // fixed business message.
        prepareOnlineRequest()
        try {
            val employeeId = id.takeUnlessNullOrBlank() ?: throw MissingActionCatalogItemException()
            employeeControllerApi
                .getEmployee(employeeId)
                .toActionEmployeeCatalogItem()
                .let(GetActionCatalogItemResult::Success)
        } catch (throwable: Throwable) {
            throwable.toGetActionCatalogItemResult()
        }
    }

    override suspend fun getActionCatalogStructuralUnitPath(
        id: String
    ): GetActionCatalogStructuralUnitPathResult = withContext(Dispatchers.IO) {
        // Resolves the chain of structural units from the root down to id. The path is empty when
        // every unit in it is deleted or has a blank id. That case, like a blank id, raises
        // MissingActionCatalogItemException and so becomes a fixed business message. Parent
        // lookups made during the walk throw into the same catch.
        prepareOnlineRequest()
        try {
            val structuralUnitId = id.takeUnlessNullOrBlank() ?: throw MissingActionCatalogItemException()
            structuralUnitControllerApi
                .getStructuralUnit(structuralUnitId)
                .toStructuralUnitCatalogPath()
                .takeIf { path -> path.items.isNotEmpty() }
                ?.let(GetActionCatalogStructuralUnitPathResult::Success)
                ?: throw MissingActionCatalogItemException()
        } catch (throwable: Throwable) {
            throwable.toGetActionCatalogStructuralUnitPathResult()
        }
    }

    override suspend fun getActionCatalogLocationPath(
        id: String
    ): GetActionCatalogLocationPathResult = withContext(Dispatchers.IO) {
        prepareOnlineRequest()
        try {
            val locationId = id.takeUnlessNullOrBlank() ?: throw MissingActionCatalogItemException()
            // loadLocationCatalogPath tries the id as a work place, then premises, floor and
            // building. Only each first lookup is guarded, so a failure while fetching the
            // ancestors of a level that was found is not retried as another level and lands in the
            // catch below.
            val locationPath = loadLocationCatalogPath(locationId)
            GetActionCatalogLocationPathResult.Success(locationPath)
        } catch (throwable: Throwable) {
            throwable.toGetActionCatalogLocationPathResult()
        }
    }

    // This part of ActionRepositoryImpl maps API responses to domain objects, loads location
    // catalog pages and prepares the online request.
    private suspend fun getLocationCatalogItems(
        page: Int,
        size: Int,
        searchQuery: String,
        parentId: String?,
        parentLocationLevel: ActionCatalogLocationLevel?
    ): ActionCatalogItemsPage = when (parentLocationLevel) {
        // parentLocationLevel is the level of the item whose children are wanted; null means the
        // top, so buildings are listed. Only this level passes searchQuery, while floors, premises
        // and work places are listed by parent id alone.
        null -> locationControllerApi.getBuildings(
            page = page,
            size = size,
            searchQuery = searchQuery
        ).toActionCatalogItemsPage { dto -> dto.toBuildingActionCatalogItem() }

        ActionCatalogLocationLevel.BUILDING -> {
            // Listing below a building needs its id. A null or blank parentId throws
            // MissingActionCatalogItemException before any request is made, and the floor and
            // premises branches below follow the same rule.
            val actualParentId = parentId.takeUnlessNullOrBlank()
                ?: throw MissingActionCatalogItemException()
            locationControllerApi.getFloors(
                buildingId = actualParentId,
                page = page,
                size = size
            ).toActionCatalogItemsPage { dto ->
                dto.toFloorActionCatalogItem()
            }
        }

        ActionCatalogLocationLevel.FLOOR -> {
            val actualParentId = parentId.takeUnlessNullOrBlank()
                ?: throw MissingActionCatalogItemException()
            locationControllerApi.getPremises(
                floorId = actualParentId,
                page = page,
                size = size
            ).toActionCatalogItemsPage { dto ->
                dto.toPremisesActionCatalogItem()
            }
        }

        ActionCatalogLocationLevel.PREMISES -> {
            val actualParentId = parentId.takeUnlessNullOrBlank()
                ?: throw MissingActionCatalogItemException()
            locationControllerApi.getWorkPlaces(
                premisesId = actualParentId,
                page = page,
                size = size
            ).toActionCatalogItemsPage { dto ->
                dto.toWorkPlaceActionCatalogItem()
            }
        }

        // Work places have no nested levels.
        ActionCatalogLocationLevel.WORK_PLACE -> {
            ActionCatalogItemsPage(
                items = emptyList(),

                page = null,
                total = 0
            )
        }
    }

    /**
     * Points the API clients at the auth server's current config before a request. When getConfig
     * returns a value it is passed to setBaseUrl; when it returns null the base URL is left as it
     * was.
     */
    internal suspend fun prepareOnlineRequest() {
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
    }

    /**
     * Null entries in the response list are skipped; page and total are copied from the response.
     */
    private fun ListResponse<ActionDto?>.toActionsPage(): ActionsPage {
        return ActionsPage(
            items = list.mapNotNull { it?.toDomain() },
            page = page,
            total = total
        )
    }

    /**
     * Unwraps a single-action response. A null value throws MissingActionException, which the get
     * and save error mappers turn into a fixed business message.
     */
    private fun ItemResponse<ActionDto>.toActionDetail(): ActionDetail {
        return value?.toActionDetail() ?: throw MissingActionException()
    }

    /**
     * Same unwrapping for a record: a null value throws MissingActionRecordException, which
     * toSaveActionRecordsResult maps to its own fixed message.
     */
    internal fun ItemResponse<ActionRecordDto>.toActionRecord(): ActionRecord {
        return value?.toDomain() ?: throw MissingActionRecordException()
    }

    /**
     * A null value, or an employee that toActionCatalogItem rejects as deleted or id-less, throws
     * MissingActionCatalogItemException.
     */
    private fun ItemResponse<EmployeeDto>.toActionEmployeeCatalogItem(): ActionCatalogItem {
        return value?.toActionCatalogItem() ?: throw MissingActionCatalogItemException()
    }

    /**
     * List elements are non-null here, unlike in toActionsPage, so every record is mapped and none
     * is skipped.
     */
    private fun ListResponse<ActionRecordDto>.toActionRecordsPage(): ActionRecordsPage {
        return ActionRecordsPage(
            items = list.map { it.toDomain() },
            page = page,
            total = total
        )
    }

    /**
     * Generic page builder for catalog lists, where the mapper returns null for entries to drop.
     * page and total are copied from the response, so total is the server's count, including
     * entries dropped here. Example: three entries with one deleted and total 3 give two items and
     * total 3.
     */
    private fun <T : Any> ListResponse<T>.toActionCatalogItemsPage(
        mapper: (T) -> ActionCatalogItem?
    ): ActionCatalogItemsPage {
        return ActionCatalogItemsPage(
            items = list.mapNotNull(mapper),
            page = page,
            total = total
        )
    }

    /**
     * Same as toActionCatalogItemsPage, for filter choices: null from the mapper drops an entry,
     * and page and total are copied unchanged.
     */
    private fun <T : Any> ListResponse<T>.toActionsFilterItemsPage(
        mapper: (T) -> ActionsFilterItem?
    ): ActionsFilterItemsPage {
        return ActionsFilterItemsPage(
            items = list.mapNotNull(mapper),

            page = page,
            total = total
        )
    }

    /**
     * Builds the list-row model. A missing or unknown actionTypeId gives a null type, which nulls
     * every type-dependent name and label. viewed defaults to true when absent. The title falls
     * back from the type's title to the extended type name, then to a fixed text. For GIVE the
     * responsible party is extendedEmployee, else extendedMol; RETURN uses extendedMolReceiving;
     * RELOCATION uses relocationResponsibleName.
     */
    private fun ActionDto.toDomain(): ActionMenuItem {
        val type = actionTypeId?.toActionType()
        val responsibleName = when (type) {
            null -> null
            ActionType.GIVE -> extendedEmployee.displayName() ?: extendedMol.displayName()
            ActionType.RETURN -> extendedMolReceiving.displayName()
            ActionType.RELOCATION -> relocationResponsibleName()
        }
        // GIVE shows extendedMolReceiving as the destination, RETURN shows extendedExploiting, and
        // RELOCATION shows the joined targets from relocationDestinationText.
        val destinationText = when (type) {
            null -> null
            ActionType.GIVE -> extendedMolReceiving.displayName()
            ActionType.RETURN -> extendedExploiting.displayName()
            ActionType.RELOCATION -> relocationDestinationText()
        }
        // Relocation items carry no party labels.
        return ActionMenuItem(
            id,
            code,
            creationDate,
            type,
            actionStatusId?.toActionStatus(),
            viewed ?: true,
            type?.title
                ?: extendedActionType?.name.takeUnlessNullOrBlank()
                ?: "Операция",
            when (type) {
                null -> null
                ActionType.GIVE -> extendedMolReceiving.displayName()
                ActionType.RETURN -> extendedExploiting.displayName()
                ActionType.RELOCATION -> relocationDestinationText()
            },
            when (type) {
                null -> null
                ActionType.GIVE -> "Выдал"
                ActionType.RETURN -> "Принял"
                ActionType.RELOCATION -> null
            },
            responsibleName,
            when (type) {
                null -> null
                ActionType.GIVE -> "Получатель"
                ActionType.RETURN -> "От кого"
                ActionType.RELOCATION -> null
            },
            destinationText,
            recordsCount
        )
    }

    /**
     * Maps the full action DTO for the detail screen. operationSide is kept twice: once parsed
     * into an OperationSide, which is IN_ORGANISATION when missing or unknown, and once as the raw
     * string. The return side id comes from returnSideId, or from extendedReturnSide when that is
     * blank, resolved through ReturnSide.fromId. The parsed type, side and return side select the
     * from and to parameter sections.
     */
    private fun ActionDto.toActionDetail(): ActionDetail {
        val type = actionTypeId?.toActionType()
        val side = operationSide.toOperationSide()
        val returnSide = ReturnSide.fromId(
            returnSideId.takeUnlessNullOrBlank()
                ?: extendedReturnSide?.id.takeUnlessNullOrBlank()
        )
        val sections = toDocumentParamSections(type, side, returnSide)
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

    /**
     * A flag that is null in the DTO becomes false, because only an explicit true satisfies ==
     * true.
     */
    internal fun ActionSystemSettingsDto.toDomain(): ActionSystemSettings {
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
        // Ties on dateUpdate are broken by dateInsert and then version. compareBy orders with
        // compareValues, which puts null below any value, so an entry with a null field loses to
        // one that has it. An empty list or no matching entry gives null.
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
     * An entry matches either by its own actionTypeId or by the id of its extended action type,
     * each compared with the enum constant's name.
     */
    private fun ActionSystemSettingsDto.matches(actionType: ActionType): Boolean {
        return actionTypeId == actionType.name || extendedActionType?.id == actionType.name
    }

    /**
     * Builds the outgoing DTO from the detail's plain fields; no extended field is set here.
     * actionStatusId defaults to the detail's own value, and completeActionById overrides it with
     * the target status. objectTypeId falls back to RelocationAccountingObjectsObjectTypeId only
     * for RELOCATION. returnSideId is normalised through ReturnSide.fromId and sent only for
     * RETURN. operationSide comes from operationSideForRequest.
     */
    private fun ActionDetail.toActionDtoWithoutExtended(
        actionStatusId: String? = this.actionStatusId
    ): ActionDto {
        // Read once into a local so the RELOCATION and RETURN checks in the lambdas below compare
        // the same value.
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
                ?.let { RelocationAccountingObjectsObjectTypeId },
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
            operationSide = operationSideForRequest(),
            returnSideId = returnSideId
                .toReturnSideId()
                .takeIf { actionTypeId == "RETURN" },
            counterpartyId = counterpartyId,
            hasFile = hasFile
        )
    }

    /**
     * Builds the DTO for saving one record, with deleted always false. A record not yet on the
     * server is sent with an empty id string. actionId and accountingObjectId must be non-blank
     * and are sent trimmed. Otherwise MissingActionRecordFieldsException is thrown, which
     * toSaveActionRecordsResult maps to a fixed business message.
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
     * Flattens the record and its extended accounting object; every object-derived field is null
     * when extendedAccountingObject is null. Names from nested catalog items are trimmed, and
     * blank ones become null. The status id prefers the object's own field, then the extended
     * status. The image prefers the thumbnail URL, then the full URL. isChanged starts false for
     * records read from the server.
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
            organizationName = accountingObject?.extendedBalanceUnit?.catalogItemName.takeUnlessNullOrBlank(),
            departmentName = accountingObject?.extendedStructuralUnit?.catalogItemName.takeUnlessNullOrBlank(),
            organizationalUnitName = accountingObject?.extendedPlant?.catalogItemName.takeUnlessNullOrBlank(),
            locationName = accountingObject?.extendedLocation?.catalogItemName.takeUnlessNullOrBlank(),
            molName = accountingObject?.extendedMol?.catalogItemName.takeUnlessNullOrBlank(),
            exploitingName = accountingObject?.extendedExploiting?.catalogItemName.takeUnlessNullOrBlank(),
            userInserted = userInserted,
            userUpdated = userUpdated,
            actionId = actionId,
            accountingObjectId = accountingObjectId,
            actionName = extendedAction?.catalogItemName,
            actionCode = extendedAction?.code,
            accountingObjectName = accountingObject?.catalogItemName,
            accountingObjectStatusId = accountingObject?.accountingObjectStatusId
                ?: accountingObject?.extendedAccountingObjectStatus?.id,
            accountingObjectStatusName = accountingObject?.extendedAccountingObjectStatus?.name,
            mainImageUrl = accountingObject?.mainImageData?.thumbnailUrl.takeUnlessNullOrBlank()
                ?: accountingObject?.mainImageData?.url.takeUnlessNullOrBlank(),
            isChanged = false
        )
    }

    /**
     * Prefers catalogItemName; otherwise joins lastname, firstname and patronymic with single
     * spaces, trimming each and skipping null or blank parts. Example: lastname " A ", firstname
     * null, patronymic "C" gives "A C". A null employee or all-blank parts give null.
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
     * Tries catalogItemName, then name, then fullName; the first non-blank value is returned
     * trimmed, and null when all are blank.
     */
    private fun BalanceUnitDto.displayName(): String? =
        catalogItemName.takeUnlessNullOrBlank()
            ?: name.takeUnlessNullOrBlank()
            ?: fullName.takeUnlessNullOrBlank()

    private fun StructuralUnitDto.displayName(): String? =
        catalogItemName.takeUnlessNullOrBlank()
            ?: name.takeUnlessNullOrBlank()

    private fun LocationDto.displayName(): String? =
        catalogItemName.takeUnlessNullOrBlank()
            ?: name.takeUnlessNullOrBlank()

    private fun PlantDto.displayName(): String? =
        catalogItemName.takeUnlessNullOrBlank()
            ?: name.takeUnlessNullOrBlank()

    /**
     * Relocation rows show the first named party found among extendedEmployee, extendedMol,
     * extendedExploiting and extendedMolReceiving, in that order.
     */
    private fun ActionDto.relocationResponsibleName(): String? =
        extendedEmployee.displayName()
            ?: extendedMol.displayName()
            ?: extendedExploiting.displayName()
            ?: extendedMolReceiving.displayName()

    /**
     * Joins up to two parts with ", ". The first is the target structural unit, or else the target
     * location. The second is the first non-blank of the target balance unit, plant and store.
     * Example: structural unit "S" with only a store "T" gives "S, T"; with nothing set the result
     * is null.
     */
    private fun ActionDto.relocationDestinationText(): String? =
        listOf(
            extendedStructuralUnitTo?.catalogItemName.takeUnlessNullOrBlank()
                ?: extendedLocationTo?.catalogItemName.takeUnlessNullOrBlank(),
            extendedBalanceUnitTo?.catalogItemName.takeUnlessNullOrBlank()
                ?: extendedPlantTo?.catalogItemName.takeUnlessNullOrBlank()
                ?: extendedStoreTo?.catalogItemName.takeUnlessNullOrBlank()
        ).mapNotNull { it.takeUnlessNullOrBlank() }
            .joinToString(", ").takeUnlessNullOrBlank()

    /**
     * Adds employee details to the catalog item. tabNumber tries number, serviceNumber, then code.
     * organization and organizationId look first on the employee, then on its extended structural
     * unit and that unit's balance unit. structuralUnitId uses the employee's own field, then the
     * extended unit's id. A deleted or id-less employee still gives null through
     * toActionCatalogItem.
     */
    private fun EmployeeDto.toActionCatalogItem() =
        toActionCatalogItem(
            id = id,
            deleted = deleted,
            title = displayName(),
            employeeInfo = ActionCatalogEmployeeInfo(
                tabNumber = number.takeUnlessNullOrBlank()
                    ?: serviceNumber.takeUnlessNullOrBlank()
                    ?: code.takeUnlessNullOrBlank(),
                organization = extendedBalanceUnit?.displayName()
                    ?: extendedStructuralUnit?.extendedBalanceUnit?.displayName()
                    ?: extendedStructuralUnit?.balanceUnitName.takeUnlessNullOrBlank(),
                structuralUnit = extendedStructuralUnit?.displayName(),
                organizationId = balanceUnitId.takeUnlessNullOrBlank()
                    ?: extendedBalanceUnit?.id.takeUnlessNullOrBlank()
                    ?: extendedStructuralUnit?.balanceUnitId.takeUnlessNullOrBlank()
                    ?: extendedStructuralUnit?.actualBalanceUnitId.takeUnlessNullOrBlank()
                    ?: extendedStructuralUnit?.extendedBalanceUnit?.id.takeUnlessNullOrBlank(),
                structuralUnitId = structuralUnitId.takeUnlessNullOrBlank()
                    ?: extendedStructuralUnit?.id.takeUnlessNullOrBlank()
            )
        )

    private fun BalanceUnitDto.toActionCatalogItem() =
        toActionCatalogItemWithTitle(displayName())

    /**
     * hasChildren is false unless the DTO says true. The title is catalogItemName, or name when
     * that is null; a blank result falls back to the id in toActionCatalogItem. organizationId
     * tries balanceUnitId, actualBalanceUnitId, then the extended balance unit's id.
     */
    private fun StructuralUnitDto.toActionCatalogItem() =
        toActionCatalogItem(
            id = id,
            deleted = deleted,
            title = catalogItemName ?: name,
            structuralUnitInfo = ActionCatalogStructuralUnitInfo(
                hasChildren = hasChildren == true,
                organization = extendedBalanceUnit?.displayName()
                    ?: balanceUnitName.takeUnlessNullOrBlank(),
                organizationId = balanceUnitId.takeUnlessNullOrBlank()
                    ?: actualBalanceUnitId.takeUnlessNullOrBlank()
                    ?: extendedBalanceUnit?.id.takeUnlessNullOrBlank()
            )
        )

    /**
     * Collects the unit and its ancestors from leaf to root. It prefers the embedded
     * extendedParent and fetches a parent by parentId only when none is embedded; the root marker
     * parent id ends the walk. Each fetch is a network call on the caller's coroutine, so its
     * errors reach the caller's catch.
     */
    private suspend fun StructuralUnitDto.toStructuralUnitCatalogPath(): ActionCatalogStructuralUnitPath {
        val unitsFromLeaf = mutableListOf<StructuralUnitDto>()
        val visitedIds = mutableSetOf<String?>()
        // Walks up to the root; visited ids stop the walk on cyclic parent links
        var currentUnit: StructuralUnitDto? = this@toStructuralUnitCatalogPath
        while (currentUnit != null && visitedIds.add(currentUnit.id)) {
            unitsFromLeaf.add(currentUnit)
            currentUnit = currentUnit.extendedParent
                ?: currentUnit.parentId
                    .takeUnlessStructuralUnitRootParentId()
                    ?.let { parentId ->
                        structuralUnitControllerApi.getStructuralUnit(parentId)
                    }
        }

        // Example: leaf C under B under root A collects [C, B, A] and reverses to [A, B, C]; A and
        // B get the folder info, and C keeps its own. The last-index check runs after mapNotNull,
        // so if C is deleted and dropped, B becomes last and keeps its own info.
        return ActionCatalogStructuralUnitPath(
            items = unitsFromLeaf
                .asReversed()
                .mapNotNull { structuralUnit -> structuralUnit.toActionCatalogItem() }
                .let { mappedItems ->
                    mappedItems.mapIndexed { index, item ->
                        // Every unit above the last one is shown as a folder
                        if (index < mappedItems.lastIndex) {
                            // The copy gets a fresh info that only sets hasChildren, so the balance unit
                            // name and id read from the unit are not kept for ancestors.
                            item.copy(
                                structuralUnitInfo = ActionCatalogStructuralUnitInfo(hasChildren = true)
                            )
                        } else {
                            item
                        }
                    }
                }
        )
    }

    // Tries the id as a work place, premises, floor and building in turn; a failed lookup
    // counts as not found and moves on to the next kind.
    private suspend fun loadLocationCatalogPath(id: String): ActionCatalogLocationPath =
        runCatching { locationControllerApi.getWorkPlace(id) }.getOrNull()?.let { location ->
            location.toWorkPlaceLocationCatalogPath()
        } ?: runCatching { locationControllerApi.getPremisesById(id) }.getOrNull()?.let { location ->
            toPremisesLocationCatalogPath(location)
        } ?: runCatching { locationControllerApi.getFloor(id) }.getOrNull()?.let { location ->
            toFloorLocationCatalogPath(location)
        } ?: runCatching { locationControllerApi.getBuilding(id) }.getOrNull()?.let { location ->
            toBuildingLocationCatalogPath(location)
        } ?: throw MissingActionCatalogItemException()

    /**
     * A building is the top level, so its path holds only that building, or nothing when the
     * building is deleted or id-less.
     */
    private fun toBuildingLocationCatalogPath(
        location: LocationDto
    ): ActionCatalogLocationPath =
        ActionCatalogLocationPath(
            items = listOfNotNull(
                location.toBuildingActionCatalogItem()
            )
        )

    /**
     * Uses the embedded building when present, else fetches it by buildingReferenceId; with no
     * reference the path holds only the floor. listOfNotNull drops any level that maps to null.
     */
    private suspend fun toFloorLocationCatalogPath(
        location: LocationDto
    ): ActionCatalogLocationPath {
        val building = location.extendedBuilding
            ?: location.buildingReferenceId()?.let { id ->
                locationControllerApi.getBuilding(id)
            }

        return ActionCatalogLocationPath(
            items = listOfNotNull(
                building?.let { value ->
                    value.toBuildingActionCatalogItem()
                },
                location.toFloorActionCatalogItem()
            )
        )
    }

    /**
     * Climbs two levels: the floor comes from extendedFloor or is fetched by reference, then the
     * building comes from that floor. The building is looked for only when a floor was found, so a
     * missing floor also leaves out the building.
     */
    private suspend fun toPremisesLocationCatalogPath(
        location: LocationDto
    ): ActionCatalogLocationPath {
        val floor = location.extendedFloor
            ?: location.floorReferenceId()?.let { id ->
                locationControllerApi.getFloor(id)
            }
        val building = floor?.let { value ->
            value.extendedBuilding
                ?: value.buildingReferenceId()?.let { id ->
                    locationControllerApi.getBuilding(id)
                }
        }

        return ActionCatalogLocationPath(
            items = listOfNotNull(
                building?.let { value ->
                    value.toBuildingActionCatalogItem()
                },
                floor?.let { value ->
                    value.toFloorActionCatalogItem()
                },
                location.toPremisesActionCatalogItem()
            )
        )
    }

    // Missing premises, floor and building levels are loaded through the location API.
    private suspend fun LocationDto.toWorkPlaceLocationCatalogPath(): ActionCatalogLocationPath {
        // Each level is looked up only when the level below it was found, so a missing premises
        // leaves out the floor and building too. Example: a work place whose premises embeds its
        // floor, where the floor holds only a building id, makes one getBuilding call and yields
        // four items, root first.
        val workPlacePremises = extendedPremises ?: premisesReferenceId()
            ?.let { premisesId -> locationControllerApi.getPremisesById(premisesId) }
        val workPlaceFloor = workPlacePremises?.let { premises ->
            premises.extendedFloor ?: premises.floorReferenceId()
                ?.let { floorId -> locationControllerApi.getFloor(floorId) }
        }
        val workPlaceBuilding = workPlaceFloor?.let { floor ->
            floor.extendedBuilding ?: floor.buildingReferenceId()
                ?.let { buildingId -> locationControllerApi.getBuilding(buildingId) }
        }
        val items = listOfNotNull(
            workPlaceBuilding?.toBuildingActionCatalogItem(),
            workPlaceFloor?.toFloorActionCatalogItem(),
            workPlacePremises?.toPremisesActionCatalogItem(),
            toWorkPlaceActionCatalogItem(),
        )

        return ActionCatalogLocationPath(items = items)
    }

    private fun CounterpartyDto.toActionCatalogItem(): ActionCatalogItem? =
        toActionCatalogItemWithTitle(catalogItemName ?: name)

    private fun PlantDto.toActionCatalogItem(): ActionCatalogItem? =
        toActionCatalogItemWithTitle(catalogItemName ?: name)

    private fun ProjectDto.toActionCatalogItem(): ActionCatalogItem? =
        toActionCatalogItemWithTitle(catalogItemName ?: name)

    /**
     * A building has children when hasFloor is true, a floor when hasPremises is true, and
     * premises when hasWorkplace is true. A work place never has children, matching the WORK_PLACE
     * branch of getLocationCatalogItems, which lists nothing.
     */
    private fun LocationDto.toBuildingActionCatalogItem(): ActionCatalogItem? =
        toLocationActionCatalogItem(
            level = ActionCatalogLocationLevel.BUILDING,
            hasChildren = hasFloor == true,
        )

    private fun LocationDto.toFloorActionCatalogItem(): ActionCatalogItem? =
        toLocationActionCatalogItem(
            level = ActionCatalogLocationLevel.FLOOR,
            hasChildren = hasPremises == true,
        )

    private fun LocationDto.toPremisesActionCatalogItem(): ActionCatalogItem? =
        toLocationActionCatalogItem(
            level = ActionCatalogLocationLevel.PREMISES,
            hasChildren = hasWorkplace == true,
        )

    private fun LocationDto.toWorkPlaceActionCatalogItem(): ActionCatalogItem? =
        toLocationActionCatalogItem(
            level = ActionCatalogLocationLevel.WORK_PLACE,
            hasChildren = false,
        )

    /**
     * The title is catalogItemName, or name when that is null, and the level and hasChildren flag
     * go into the location info.
     */
    private fun LocationDto.toLocationActionCatalogItem(
        level: ActionCatalogLocationLevel,
        hasChildren: Boolean,
    ): ActionCatalogItem? = toActionCatalogItem(
        id = id,
        deleted = deleted,
        title = catalogItemName ?: name,
        locationInfo = ActionCatalogLocationInfo(
            level = level,
            hasChildren = hasChildren,
        ),
    )

    /**
     * Common filter for catalog items. Deleted entries and ids that are null or blank after
     * trimming give null, which the mapNotNull and listOfNotNull callers drop. The stored id is
     * trimmed, and a blank title falls back to the id as it was passed in.
     */
    private fun toActionCatalogItem(
        id: String,
        deleted: Boolean,
        title: String?,
        employeeInfo: ActionCatalogEmployeeInfo? = null,
        structuralUnitInfo: ActionCatalogStructuralUnitInfo? = null,
        locationInfo: ActionCatalogLocationInfo? = null,
    ): ActionCatalogItem? {
        if (deleted) return null
        val safeId = id.takeUnlessNullOrBlank() ?: return null
        return ActionCatalogItem(
            id = safeId,
            title = title.takeUnlessNullOrBlank() ?: id,
            employeeInfo = employeeInfo,
            structuralUnitInfo = structuralUnitInfo,
            locationInfo = locationInfo,
        )
    }

    private fun EmployeeDto.toActionCatalogItemWithTitle(title: String?): ActionCatalogItem? =
        toActionCatalogItem(
            id = id,
            deleted = deleted,
            title = title,
        )

    private fun BalanceUnitDto.toActionCatalogItemWithTitle(title: String?): ActionCatalogItem? =
        toActionCatalogItem(
            id = id,
            deleted = deleted,
            title = title,
        )

    private fun StructuralUnitDto.toActionCatalogItemWithTitle(title: String?): ActionCatalogItem? =
        toActionCatalogItem(
            id = id,
            deleted = deleted,
            title = title,
        )

    private fun EmployeeDto.toActionsFilterItem(): ActionsFilterItem? =
        toActionsFilterItem(
            id = id,
            deleted = deleted,
            title = displayName(),
        )

    private fun BalanceUnitDto.toActionsFilterItem(): ActionsFilterItem? =
        toActionsFilterItem(
            id = id,
            deleted = deleted,
            title = displayName(),
        )

    /**
     * For filter choices the structural unit title prefers name over catalogItemName, the reverse
     * of the order used for catalog items.
     */
    private fun StructuralUnitDto.toActionsFilterItem(): ActionsFilterItem? =
        toActionsFilterItem(
            id = id,
            deleted = deleted,
            title = name ?: catalogItemName,
        )

    /**
     * Enum entries carry no deleted flag, so only a blank id drops them; a blank name falls back
     * to the id.
     */
    private fun EnumDto.toActionsFilterItem(): ActionsFilterItem? {
        val safeId = id.takeUnlessNullOrBlank() ?: return null
        return ActionsFilterItem(
            id = safeId,
            title = name.takeUnlessNullOrBlank() ?: id,
        )
    }

    /**
     * Works like toActionCatalogItem for filter choices, except that a blank title falls back to
     * the trimmed id.
     */
    private fun toActionsFilterItem(
        id: String,
        deleted: Boolean,
        title: String?,
    ): ActionsFilterItem? {
        if (deleted) return null
        val safeId = id.takeUnlessNullOrBlank() ?: return null
        return ActionsFilterItem(
            id = safeId,
            title = title.takeUnlessNullOrBlank() ?: safeId,
        )
    }

    private fun CounterpartyDto.toActionCatalogItemWithTitle(title: String?): ActionCatalogItem? =
        toActionCatalogItem(
            id = id,
            deleted = deleted,
            title = title,
        )

    private fun PlantDto.toActionCatalogItemWithTitle(title: String?): ActionCatalogItem? =
        toActionCatalogItem(
            id = id,
            deleted = deleted,
            title = title,
        )

    private fun ProjectDto.toActionCatalogItemWithTitle(title: String?): ActionCatalogItem? =
        toActionCatalogItem(
            id = id,
            deleted = deleted,
            title = title,
        )

    /**
     * Trims before testing, so callers get the trimmed text: "  42 " gives "42", while "   " and
     * null give null.
     */
    private fun String?.takeUnlessNullOrBlank(): String? {
        return this?.trim()?.takeUnless { it.isBlank() }
    }

    // The root structural unit carries "\u0000" as its parent id.
    private fun String?.takeUnlessStructuralUnitRootParentId(): String? {
        // Kotlin's trim and isBlank do not treat the NUL marker as whitespace, so it survives
        // takeUnlessNullOrBlank and is removed here by the equality check, which ends the parent
        // walk.
        return takeUnlessNullOrBlank()?.takeUnless { it == StructuralUnitRootParentId }
    }

    /**
     * Each reference id prefers the field ending in Id and falls back to the plain field of the
     * same name; both are trimmed, and blank means no reference.
     */
    private fun LocationDto.premisesReferenceId(): String? =
        premisesId.takeUnlessNullOrBlank() ?: premises.takeUnlessNullOrBlank()

    private fun LocationDto.floorReferenceId(): String? =
        floorId.takeUnlessNullOrBlank() ?: floor.takeUnlessNullOrBlank()

    private fun LocationDto.buildingReferenceId(): String? =
        buildingId.takeUnlessNullOrBlank() ?: building.takeUnlessNullOrBlank()

    /**
     * Parses by exact enum name after trimming; an unknown name gives null instead of throwing.
     * toActionType below works the same way.
     */
    private fun String.toActionStatus(): ActionStatus? =
        runCatching { ActionStatus.valueOf(trim()) }.getOrNull()

    private fun String.toActionType(): ActionType? =
        runCatching { ActionType.valueOf(trim()) }.getOrNull()

    /**
     * A null or unknown value defaults to OperationSide.IN_ORGANISATION instead of failing.
     */
    private fun String?.toOperationSide(): OperationSide =
        this?.let { side -> runCatching { OperationSide.valueOf(side.trim()) }.getOrNull() }
            ?: OperationSide.IN_ORGANISATION

    /**
     * Normalises any id, null included, through ReturnSide.fromId and returns the id of the side
     * it resolves to.
     */
    private fun String?.toReturnSideId(): String =
        ReturnSide.fromId(this).id

    /**
     * Only ApiBusinessException keeps a server message; every other error, including one raised
     * while mapping the response, becomes NetworkError.
     */
    private fun Throwable.toGetActionsResult(): GetActionsResult = when (this) {
        is ApiBusinessException -> GetActionsResult.BusinessError(message)
        else -> GetActionsResult.NetworkError
    }

    /**
     * MissingActionException becomes a business error with a fixed message written as Unicode
     * escapes.
     */
    private fun Throwable.toGetActionResult(): GetActionResult = when (this) {
        is MissingActionException -> GetActionResult.BusinessError("\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u044f \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u0430")
        is ApiBusinessException -> GetActionResult.BusinessError(message)
        else -> GetActionResult.NetworkError
    }

    internal fun Throwable.toGetActionSystemSettingsResult(): GetActionSystemSettingsResult = when (this) {
        is ApiBusinessException -> GetActionSystemSettingsResult.BusinessError(message)
        else -> GetActionSystemSettingsResult.NetworkError
    }

    /**
     * Private marker exceptions raised by the mapping code. They carry no message of their own,
     * and the mappers below turn them into fixed business messages.
     */
    private class MissingActionException : IllegalStateException()
    private class MissingActionRecordException : IllegalStateException()
    private class MissingActionRecordFieldsException : IllegalStateException()
    private class MissingActionCatalogItemException : IllegalStateException()

    // Helpers below map thrown errors onto the repository's result types.
    private fun Throwable.toSaveActionResult(): SaveActionResult {
        /**
         * MissingActionException gets a fixed message, so a save or completion whose response has
         * no value reads as a business error.
         */
        return when (this) {
            is MissingActionException -> SaveActionResult.BusinessError(
                message = "Операция не найдена",
            )
            is ApiBusinessException -> SaveActionResult.BusinessError(message = message)
            else -> SaveActionResult.NetworkError
        }
    }

    /**
     * Tells a response with no record value apart from a record missing its action or accounting
     * object id, giving each its own fixed message.
     */
    internal fun Throwable.toSaveActionRecordsResult(): SaveActionRecordsResult {
        return when (this) {
            is MissingActionRecordException -> SaveActionRecordsResult.BusinessError(
                message = "Запись операции не найдена",
            )
            is MissingActionRecordFieldsException -> SaveActionRecordsResult.BusinessError(
                message = "Не указан документ или объект учета для записи операции",
            )
            is ApiBusinessException -> SaveActionRecordsResult.BusinessError(message = message)
            else -> SaveActionRecordsResult.NetworkError
        }
    }

    private fun Throwable.toValidatePinCodeResult(): ValidatePinCodeResult {
        return when (this) {
            is ApiBusinessException -> ValidatePinCodeResult.BusinessError(message = message)
            else -> ValidatePinCodeResult.NetworkError
        }
    }

    private fun Throwable.toGetActionRecordsResult(): GetActionRecordsResult {
        return when (this) {
            is ApiBusinessException -> GetActionRecordsResult.BusinessError(message = message)
            else -> GetActionRecordsResult.NetworkError
        }
    }

    /**
     * Has no branch for MissingActionCatalogItemException, so a blank parent id in a location
     * drill-down comes back as NetworkError.
     */
    private fun Throwable.toGetActionCatalogItemsResult(): GetActionCatalogItemsResult {
        return when (this) {
            is ApiBusinessException -> GetActionCatalogItemsResult.BusinessError(message = message)
            else -> GetActionCatalogItemsResult.NetworkError
        }
    }

    private fun Throwable.toGetActionsFilterItemsResult(): GetActionsFilterItemsResult {
        return when (this) {
            is ApiBusinessException -> GetActionsFilterItemsResult.BusinessError(message = message)
            else -> GetActionsFilterItemsResult.NetworkError
        }
    }

    /**
     * getActionEmployeeCatalogItem is the only method here whose errors reach this mapper, so the
     * fixed message covers a blank id, a missing value or a deleted employee.
     */
    private fun Throwable.toGetActionCatalogItemResult(): GetActionCatalogItemResult {
        return when (this) {
            is MissingActionCatalogItemException -> GetActionCatalogItemResult.BusinessError(
                message = "Сотрудник не найден",
            )
            is ApiBusinessException -> GetActionCatalogItemResult.BusinessError(message = message)
            else -> GetActionCatalogItemResult.NetworkError
        }
    }

    /**
     * Used only by getActionCatalogStructuralUnitPath; the fixed message covers both a blank id
     * and a path left empty after mapping.
     */
    private fun Throwable.toGetActionCatalogStructuralUnitPathResult(): GetActionCatalogStructuralUnitPathResult {
        return when (this) {
            is MissingActionCatalogItemException -> GetActionCatalogStructuralUnitPathResult.BusinessError(
                message = "Подразделение не найдено",
            )
            is ApiBusinessException -> GetActionCatalogStructuralUnitPathResult.BusinessError(message = message)
            else -> GetActionCatalogStructuralUnitPathResult.NetworkError
        }
    }

    /**
     * Used only by getActionCatalogLocationPath; the fixed message covers a blank id and an id
     * that none of the four location lookups returned.
     */
    private fun Throwable.toGetActionCatalogLocationPathResult(): GetActionCatalogLocationPathResult {
        return when (this) {
            is MissingActionCatalogItemException -> GetActionCatalogLocationPathResult.BusinessError(
                message = "Местоположение не найдено",
            )
            is ApiBusinessException -> GetActionCatalogLocationPathResult.BusinessError(message = message)
            else -> GetActionCatalogLocationPathResult.NetworkError
        }
    }
}
