package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.ApiBusinessException
import com.example.rensarel.core.network.balanceUnit.BalanceUnitDto
import com.example.rensarel.core.network.counterparty.CounterpartyDto
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.core.network.enums.EnumDto
import com.example.rensarel.core.network.location.LocationControllerApi
import com.example.rensarel.core.network.location.LocationDto
import com.example.rensarel.core.network.plant.PlantDto
import com.example.rensarel.core.network.project.ProjectDto
import com.example.rensarel.core.network.structuralUnit.StructuralUnitDto
import com.example.rensarel.feature.actions.domain.ActionCatalogEmployeeInfo
import com.example.rensarel.feature.actions.domain.ActionCatalogItem
import com.example.rensarel.feature.actions.domain.ActionCatalogLocationInfo
import com.example.rensarel.feature.actions.domain.ActionCatalogLocationLevel
import com.example.rensarel.feature.actions.domain.ActionCatalogLocationPath
import com.example.rensarel.feature.actions.domain.ActionCatalogStructuralUnitInfo
import com.example.rensarel.feature.actions.domain.ActionStatus
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsFilterItem
import com.example.rensarel.feature.actions.domain.ActionsRepository
import com.example.rensarel.feature.actions.domain.GetActionResult
import com.example.rensarel.feature.actions.domain.GetActionSystemSettingsResult
import com.example.rensarel.feature.actions.domain.GetActionsResult
import com.example.rensarel.feature.actions.domain.OperationSide
import com.example.rensarel.feature.actions.domain.ReturnSide

class ActionRepositoryImpl(
    private val locationControllerApi: LocationControllerApi,
) : ActionsRepository {
    /**
     * Private marker for an action that could not be found. toGetActionResult maps it to a fixed
     * business message, because it carries no message of its own.
     */
    private class MissingActionException : IllegalStateException()

    // Missing premises, floor and building levels are loaded through the location API.
    private suspend fun LocationDto.toWorkPlaceLocationCatalogPath(): ActionCatalogLocationPath {
        /**
         * Each level is resolved from the one below it: the embedded object is used if present,
         * otherwise it is fetched by reference id. If premises cannot be resolved, floor and
         * building are skipped even when this location holds their ids. Failures from the location
         * API propagate to the caller.
         */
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
        /**
         * Items run from root to leaf: building, floor, premises, work place. Unresolved or
         * deleted levels are dropped, so the path can have gaps, and it is empty if every level is
         * dropped.
         */
        val items = listOfNotNull(
            workPlaceBuilding?.toBuildingActionCatalogItem(),
            workPlaceFloor?.toFloorActionCatalogItem(),
            workPlacePremises?.toPremisesActionCatalogItem(),
            toWorkPlaceActionCatalogItem(),
        )

        return ActionCatalogLocationPath(items = items)
    }

    /**
     * Only a null catalogItemName falls back to name. A blank catalogItemName gives a blank title,
     * which later falls back to the id.
     */
    private fun CounterpartyDto.toActionCatalogItem(): ActionCatalogItem? =
        toActionCatalogItemWithTitle(catalogItemName ?: name)

    private fun PlantDto.toActionCatalogItem(): ActionCatalogItem? =
        toActionCatalogItemWithTitle(catalogItemName ?: name)

    private fun ProjectDto.toActionCatalogItem(): ActionCatalogItem? =
        toActionCatalogItemWithTitle(catalogItemName ?: name)

    /**
     * hasChildren is true only when the flag is exactly true; a null flag counts as no children.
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

    /**
     * The work place is always treated as a leaf.
     */
    private fun LocationDto.toWorkPlaceActionCatalogItem(): ActionCatalogItem? =
        toLocationActionCatalogItem(
            level = ActionCatalogLocationLevel.WORK_PLACE,
            hasChildren = false,
        )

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

    private fun toActionCatalogItem(
        id: String,
        deleted: Boolean,
        title: String?,
        employeeInfo: ActionCatalogEmployeeInfo? = null,
        structuralUnitInfo: ActionCatalogStructuralUnitInfo? = null,
        locationInfo: ActionCatalogLocationInfo? = null,
    ): ActionCatalogItem? {
        // Deleted entries are dropped before the id is checked. Blank or null ids also yield null,
        // so callers must tolerate missing items.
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

    /**
     * Employees and balance units take their title from displayName() rather than from catalog
     * names.
     */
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
     * Unlike the catalog mapping, name is preferred here, and catalogItemName is used only when
     * name is null.
     */
    private fun StructuralUnitDto.toActionsFilterItem(): ActionsFilterItem? =
        toActionsFilterItem(
            id = id,
            deleted = deleted,
            title = name ?: catalogItemName,
        )

    /**
     * Enum values have no deleted flag, so only a blank id filters them out.
     */
    private fun EnumDto.toActionsFilterItem(): ActionsFilterItem? {
        val safeId = id.takeUnlessNullOrBlank() ?: return null
        return ActionsFilterItem(
            id = safeId,
            title = name.takeUnlessNullOrBlank() ?: id,
        )
    }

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

    private fun String?.takeUnlessNullOrBlank(): String? {
        // Returns the trimmed value, so " a " becomes "a" and "   " becomes null.
        return this?.trim()?.takeUnless { it.isBlank() }
    }

    // The root structural unit carries "\u0000" as its parent id.
    private fun String?.takeUnlessStructuralUnitRootParentId(): String? {
        // The comparison runs on the trimmed value, so spaces around the marker do not hide it.
        return takeUnlessNullOrBlank()?.takeUnless { it == "\u0000" }
    }

    /**
     * The dedicated id field takes priority; a blank value counts as absent.
     */
    private fun LocationDto.premisesReferenceId(): String? =
        premisesId.takeUnlessNullOrBlank() ?: premises.takeUnlessNullOrBlank()

    private fun LocationDto.floorReferenceId(): String? =
        floorId.takeUnlessNullOrBlank() ?: floor.takeUnlessNullOrBlank()

    private fun LocationDto.buildingReferenceId(): String? =
        buildingId.takeUnlessNullOrBlank() ?: building.takeUnlessNullOrBlank()

    /**
     * valueOf needs an exact, case-sensitive name. Unknown values give null instead of throwing.
     */
    private fun String.toActionStatus(): ActionStatus? =
        runCatching { ActionStatus.valueOf(trim()) }.getOrNull()

    private fun String.toActionType(): ActionType? =
        runCatching { ActionType.valueOf(trim()) }.getOrNull()

    /**
     * A null or unknown side defaults to IN_ORGANISATION.
     */
    private fun String?.toOperationSide(): OperationSide =
        this?.let { side -> runCatching { OperationSide.valueOf(side.trim()) }.getOrNull() }
            ?: OperationSide.IN_ORGANISATION

    private fun String?.toReturnSideId(): String =
        ReturnSide.fromId(this).id

    /**
     * Only ApiBusinessException carries a server message. Every other throwable is reported as a
     * network error.
     */
    private fun Throwable.toGetActionsResult(): GetActionsResult = when (this) {
        is ApiBusinessException -> GetActionsResult.BusinessError(message)
        else -> GetActionsResult.NetworkError
    }

    /**
     * Without the first branch, a missing action would be reported as a network error.
     */
    private fun Throwable.toGetActionResult(): GetActionResult = when (this) {
        is MissingActionException -> GetActionResult.BusinessError("\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u044f \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u0430")
        is ApiBusinessException -> GetActionResult.BusinessError(message)
        else -> GetActionResult.NetworkError
    }

    private fun Throwable.toGetActionSystemSettingsResult(): GetActionSystemSettingsResult = when (this) {
        is ApiBusinessException -> GetActionSystemSettingsResult.BusinessError(message)
        else -> GetActionSystemSettingsResult.NetworkError
    }
}
