package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.balanceUnit.BalanceUnitControllerApi
import com.example.rensarel.core.network.counterparty.CounterpartyControllerApi
import com.example.rensarel.core.network.employee.EmployeeControllerApi
import com.example.rensarel.core.network.plant.PlantControllerApi
import com.example.rensarel.core.network.project.ProjectControllerApi
import com.example.rensarel.core.network.structuralUnit.StructuralUnitControllerApi
import com.example.rensarel.feature.actions.domain.ActionCatalogLocationLevel
import com.example.rensarel.feature.actions.domain.ActionCatalogType
import com.example.rensarel.feature.actions.domain.ActionsRepository
import com.example.rensarel.feature.actions.domain.GetActionCatalogItemsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each catalog type reads from exactly one of the injected controller APIs, and every call runs on
 * Dispatchers.IO.
 */
class ActionRepositoryImpl(
    private val employeeControllerApi: EmployeeControllerApi,
    private val balanceUnitControllerApi: BalanceUnitControllerApi,
    private val structuralUnitControllerApi: StructuralUnitControllerApi,
    private val counterpartyControllerApi: CounterpartyControllerApi,
    private val plantControllerApi: PlantControllerApi,
    private val projectControllerApi: ProjectControllerApi,
) : ActionsRepository {
    // Loads one page of action catalog items: prepares the online request, picks the matching
    // API for the catalog type, maps the response, and turns any failure into a result.
    override suspend fun getActionCatalogItems(
        type: ActionCatalogType,
        page: Int,
        size: Int,
        searchQuery: String?,
        parentId: String?,
        parentLocationLevel: ActionCatalogLocationLevel?,
        balanceUnitId: String?,
        structuralUnitId: String?,
    ): GetActionCatalogItemsResult = withContext(Dispatchers.IO) {
        // This runs outside the try block, so anything it throws reaches the caller instead of
        // becoming a GetActionCatalogItemsResult.
        prepareOnlineRequest()

        try {
            // The when has no else branch, so a new ActionCatalogType needs its own branch here.
            // For STRUCTURAL_UNIT, a non-null parentId sends page and searchQuery as null, so the
            // children of a parent are requested without paging or search.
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
                    parentId = parentId ?: "\u0000",
                    balanceUnitId = balanceUnitId.takeUnlessNullOrBlank(),
                ).toActionCatalogItemsPage { it.toActionCatalogItem() }

                ActionCatalogType.PROJECT -> projectControllerApi.getProjects(
                    page = page,
                    size = size,
                    searchQuery = searchQuery,
                ).toActionCatalogItemsPage { it.toActionCatalogItem() }

                // Only LOCATION receives parentLocationLevel; the other branches ignore it.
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
            // Every Throwable is caught here, coroutine cancellation included, so this function
            // returns a result for it instead of rethrowing.
            error.toGetActionCatalogItemsResult()
        }
    }
}
