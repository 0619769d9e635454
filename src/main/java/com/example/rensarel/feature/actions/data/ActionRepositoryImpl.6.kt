package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.ItemResponse
import com.example.rensarel.core.network.ListResponse
import com.example.rensarel.core.network.actions.ActionDto
import com.example.rensarel.core.network.actions.records.ActionRecordDto
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.core.network.location.LocationControllerApi
import com.example.rensarel.feature.actions.domain.ActionCatalogItem
import com.example.rensarel.feature.actions.domain.ActionCatalogItemsPage
import com.example.rensarel.feature.actions.domain.ActionCatalogLocationLevel
import com.example.rensarel.feature.actions.domain.ActionMenuItem
import com.example.rensarel.feature.actions.domain.ActionRecord
import com.example.rensarel.feature.actions.domain.ActionRecordsPage
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsFilterItem
import com.example.rensarel.feature.actions.domain.ActionsFilterItemsPage
import com.example.rensarel.feature.actions.domain.ActionsPage
import com.example.rensarel.feature.actions.domain.ActionsRepository
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail
import com.example.rensarel.feature.authServer.domain.AuthServerRepository

// This part of ActionRepositoryImpl maps API responses to domain objects, loads location
// catalog pages and prepares the online request. The members below are declared in other
// parts of the class and are used here:
//   private fun ActionDto.toActionDetail(): ActionDetail?
//   private fun ActionRecordDto.toDomain(): ActionRecord
//   private fun EmployeeDto.displayName(): String?
//   private fun BalanceUnitDto.displayName(): String?
//   private fun StructuralUnitDto.displayName(): String?
//   private fun LocationDto.displayName(): String?
//   private fun PlantDto.displayName(): String?
//   private fun ActionDto.relocationResponsibleName(): String?
//   private fun ActionDto.relocationDestinationText(): String?
//   private fun LocationDto.toBuildingActionCatalogItem(): ActionCatalogItem?
//   private fun LocationDto.toFloorActionCatalogItem(): ActionCatalogItem?
//   private fun LocationDto.toPremisesActionCatalogItem(): ActionCatalogItem?
//   private fun LocationDto.toWorkPlaceActionCatalogItem(): ActionCatalogItem?
//   private fun String?.takeUnlessNullOrBlank(): String?
//   private fun String.toActionStatus(): ActionStatus?
//   private fun String.toActionType(): ActionType?
//   WhenMappings (nested object)
//   toActionCatalogItem (by name only)
class ActionRepositoryImpl(
    private val locationControllerApi: LocationControllerApi,
    private val authServerRepository: AuthServerRepository
) : ActionsRepository {

    /**
     * Maps a parent location level to the next level down. A null level loads the root buildings.
     * Only that root call uses searchQuery; the deeper levels ignore it.
     */
    private suspend fun getLocationCatalogItems(
        page: Int,
        size: Int,
        searchQuery: String?,
        parentId: String?,
        parentLocationLevel: ActionCatalogLocationLevel?
    ): ActionCatalogItemsPage = when (parentLocationLevel) {
        null -> locationControllerApi.getBuildings(
            page = page,
            size = size,
            search = searchQuery
        ).toActionCatalogItemsPage { dto -> dto.toBuildingActionCatalogItem() }

        ActionCatalogLocationLevel.Building -> {
            // Every nested level needs its parent's id. A null or blank id throws instead of
            // requesting a list with an empty parent.
            val actualParentId = parentId.takeUnlessNullOrBlank()
                ?: throw MissingActionCatalogItemException()
            locationControllerApi.getFloors(
                id = actualParentId,
                page = page,
                size = size
            ).toActionCatalogItemsPage { dto ->
                dto.toFloorActionCatalogItem()
            }
        }

        ActionCatalogLocationLevel.Floor -> {
            val actualParentId = parentId.takeUnlessNullOrBlank()
                ?: throw MissingActionCatalogItemException()
            locationControllerApi.getPremises(
                id = actualParentId,
                page = page,
                size = size
            ).toActionCatalogItemsPage { dto ->
                dto.toPremisesActionCatalogItem()
            }
        }

        ActionCatalogLocationLevel.Premises -> {
            val actualParentId = parentId.takeUnlessNullOrBlank()
                ?: throw MissingActionCatalogItemException()
            locationControllerApi.getWorkPlaces(
                id = actualParentId,
                page = page,
                size = size
            ).toActionCatalogItemsPage { dto ->
                dto.toWorkPlaceActionCatalogItem()
            }
        }

        // Work places have no nested levels.
        ActionCatalogLocationLevel.WorkPlace -> {
            // Answered locally with no network call. The page is null and the total is zero, so a
            // pager sees nothing more to load.
            ActionCatalogItemsPage(
                list = emptyList(),
                page = null,
                total = 0
            )
        }
    }

    /**
     * When no config is returned, the base URL keeps its current value and the request still goes
     * ahead.
     */
    private suspend fun prepareOnlineRequest() {
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
    }

    private fun ListResponse<ActionDto>.toActionsPage(): ActionsPage {
        return ActionsPage(
            list = list.mapNotNull { it?.toDomain() },
            page = page,
            total = total
        )
    }

    private fun ItemResponse<ActionDto>.toActionDetail(): ActionDetail {
        // An empty item response is an error, and so is a DTO that toActionDetail cannot map.
        return value?.toActionDetail() ?: throw MissingActionException()
    }

    private fun ItemResponse<ActionRecordDto>.toActionRecord(): ActionRecord {
        return value?.toDomain() ?: throw MissingActionRecordException()
    }

    private fun ItemResponse<EmployeeDto>.toActionEmployeeCatalogItem(): ActionCatalogItem {
        return value?.toActionCatalogItem() ?: throw MissingActionCatalogItemException()
    }

    private fun ListResponse<ActionRecordDto>.toActionRecordsPage(): ActionRecordsPage {
        return ActionRecordsPage(
            list = list.map { it.toDomain() },
            page = page,
            total = total
        )
    }

    /**
     * Items the mapper turns into null are dropped. Page and total are passed through as the
     * server sent them, so total can exceed the list size.
     */
    private fun <T : Any> ListResponse<T>.toActionCatalogItemsPage(
        mapper: (T) -> ActionCatalogItem?
    ): ActionCatalogItemsPage {
        return ActionCatalogItemsPage(
            list = list.mapNotNull(mapper),
            page = page,
            total = total
        )
    }

    private fun <T : Any> ListResponse<T>.toActionsFilterItemsPage(
        mapper: (T) -> ActionsFilterItem?
    ): ActionsFilterItemsPage {
        return ActionsFilterItemsPage(
            list = list.mapNotNull(mapper),
            page = page,
            total = total
        )
    }

    private fun ActionDto.toDomain(): ActionMenuItem {
        // An unknown or missing type id leaves type null. Every party label and name then stays
        // null, and the title falls back below.
        val type = actionTypeId?.toActionType()
        val responsibleName = when (type) {
            null -> null
            // Uses the MOL's name when the employee has no display name.
            ActionType.Expend -> extendedEmployee.displayName() ?: extendedMol.displayName()
            ActionType.Arrival -> extendedMolReceiving.displayName()
            ActionType.Relocation -> relocationResponsibleName()
        }
        val destinationText = when (type) {
            null -> null
            ActionType.Expend -> extendedMolReceiving.displayName()
            ActionType.Arrival -> extendedExploiting.displayName()
            ActionType.Relocation -> relocationDestinationText()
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
                ActionType.Expend -> extendedMolReceiving.displayName()
                ActionType.Arrival -> extendedExploiting.displayName()
                ActionType.Relocation -> relocationDestinationText()
            },
            when (type) {
                null -> null
                ActionType.Expend -> "Выдал"
                ActionType.Arrival -> "Принял"
                ActionType.Relocation -> null
            },
            responsibleName,
            when (type) {
                null -> null
                ActionType.Expend -> "Получатель"
                ActionType.Arrival -> "От кого"
                ActionType.Relocation -> null
            },
            destinationText,
            recordsCount
        )
    }

    /**
     * These exception types are private, so code outside this class can only catch them as
     * IllegalStateException.
     */
    private class MissingActionCatalogItemException : IllegalStateException()

    private class MissingActionException : IllegalStateException()

    private class MissingActionRecordException : IllegalStateException()

}
