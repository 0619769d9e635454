package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.actions.ActionsControllerApi
import com.example.rensarel.core.network.actions.records.ActionRecordControllerApi
import com.example.rensarel.core.network.actions.settings.ActionSystemSettingsControllerApi
import com.example.rensarel.core.network.balanceUnit.BalanceUnitControllerApi
import com.example.rensarel.core.network.counterparty.CounterpartyControllerApi
import com.example.rensarel.core.network.employee.EmployeeControllerApi
import com.example.rensarel.core.network.employee.pincode.EmployeePinCodeControllerApi
import com.example.rensarel.core.network.location.LocationControllerApi
import com.example.rensarel.core.network.plant.PlantControllerApi
import com.example.rensarel.core.network.project.ProjectControllerApi
import com.example.rensarel.core.network.structuralUnit.StructuralUnitControllerApi
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsFilterSelection
import com.example.rensarel.feature.actions.domain.ActionsFilterType
import com.example.rensarel.feature.actions.domain.ActionsRepository
import com.example.rensarel.feature.actions.domain.GetActionsFilterItemsResult
import com.example.rensarel.feature.actions.domain.GetActionsResult
import com.example.rensarel.feature.authServer.domain.AuthServerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Network-backed ActionsRepository. Each call switches to Dispatchers.IO and maps API failures to
 * domain result types instead of throwing.
 */
class ActionRepositoryImpl(
    private val actionsControllerApi: ActionsControllerApi,
    private val actionRecordControllerApi: ActionRecordControllerApi,
    private val actionSystemSettingsControllerApi: ActionSystemSettingsControllerApi,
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
    override suspend fun getActions(
        page: Int,
        size: Int,
        searchQuery: String?,
        sort: String?,
        actionType: ActionType?,
        needConfirmation: Boolean,
        filters: ActionsFilterSelection,
    ): GetActionsResult = withContext(Dispatchers.IO) {
        // Runs outside runCatching, so anything it throws escapes to the caller rather than
        // becoming a failure result.
        prepareOnlineRequest()
        runCatching {
            // Filter ids map onto query parameters by this fixed pairing, so changing a filter
            // field means updating its pairing here. The action type is sent as the enum
            // constant's name, so renaming a constant changes the request value.
            actionsControllerApi.getActions(
                page = page,
                size = size,
                needConfirmation = needConfirmation,
                search = searchQuery,
                sort = sort,
                type = actionType?.name,
                employeeIdWhat = filters.molId,
                employeeIdWho = filters.molReceivingId,
                actionStatus = filters.statusId,
                balanceUnitId = filters.exploitingId,
                balanceUnitIdIssue = filters.structuralUnitFromId,
                balanceUnitIdReceive = filters.balanceUnitFromId,
            ).toActionsPage()
        }.fold(
            onSuccess = { GetActionsResult.Success(it) },
            onFailure = { it.toGetActionsResult() },
        )
    }

    /**
     * Loads one page of choices for a single filter, taking them from the API that owns that kind
     * of item.
     */
    override suspend fun getActionsFilterItems(
        type: ActionsFilterType,
        page: Int,
        size: Int,
        searchQuery: String?,
    ): GetActionsFilterItemsResult = withContext(Dispatchers.IO) {
        prepareOnlineRequest()
        runCatching {
            // Used as a value, so this when must cover every ActionsFilterType; adding a type will
            // not compile until it has a branch.
            when (type) {
                ActionsFilterType.EMPLOYEE -> employeeControllerApi.getEmployees(page, size, searchQuery)
                    .toActionsFilterItemsPage { dto -> dto.toActionsFilterItem() }

                ActionsFilterType.BALANCE_UNIT -> balanceUnitControllerApi.getBalanceUnits(page, size, searchQuery)
                    .toActionsFilterItemsPage { dto -> dto.toActionsFilterItem() }

                ActionsFilterType.STRUCTURAL_UNIT -> structuralUnitControllerApi.getStructuralUnits(
                    page = page,
                    size = size,
                    search = searchQuery,
                ).toActionsFilterItemsPage { dto -> dto.toActionsFilterItem() }

                // Statuses come from one unpaged call: page, size and searchQuery are ignored
                // here.
                ActionsFilterType.STATUS -> actionsControllerApi.getActionStatuses()
                    .toActionsFilterItemsPage { dto -> dto.toActionsFilterItem() }
            }
        }.fold(
            onSuccess = { GetActionsFilterItemsResult.Success(it) },
            onFailure = { it.toGetActionsFilterItemsResult() },
        )
    }

}
