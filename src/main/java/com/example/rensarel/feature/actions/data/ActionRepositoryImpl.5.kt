package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.employee.EmployeeControllerApi
import com.example.rensarel.core.network.structuralUnit.StructuralUnitControllerApi
import com.example.rensarel.feature.actions.domain.ActionsRepository
import com.example.rensarel.feature.actions.domain.GetActionCatalogItemResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogLocationPathResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogStructuralUnitPathResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Catalog lookups run on the IO dispatcher; failures after the online check are mapped to result types.
class ActionRepositoryImpl(
    private val employeeControllerApi: EmployeeControllerApi,
    private val structuralUnitControllerApi: StructuralUnitControllerApi
) : ActionsRepository {

    override suspend fun getActionEmployeeCatalogItem(
        id: String
    ): GetActionCatalogItemResult = withContext(Dispatchers.IO) {
        // Runs outside the try, so anything it throws reaches the caller instead of becoming a
        // result.
        prepareOnlineRequest()
        try {
            // A blank id throws before any network call, and the catch below passes it to the
            // result mapper like any other failure.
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
        prepareOnlineRequest()
        try {
            val structuralUnitId = id.takeUnlessNullOrBlank() ?: throw MissingActionCatalogItemException()
            // A unit whose path comes back with no items is reported through the same exception as
            // a blank id.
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
            // A null path takes the same route as a blank id rather than becoming a success.
            val locationPath = loadLocationCatalogPath(locationId)
                ?: throw MissingActionCatalogItemException()
            GetActionCatalogLocationPathResult.Success(locationPath)
        } catch (throwable: Throwable) {
            throwable.toGetActionCatalogLocationPathResult()
        }
    }


    /**
     * Private, so it only travels from these try blocks into the result mappers.
     */
    private class MissingActionCatalogItemException : IllegalStateException()

}
