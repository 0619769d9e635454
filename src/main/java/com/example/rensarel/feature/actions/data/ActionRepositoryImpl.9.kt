package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.location.LocationControllerApi
import com.example.rensarel.core.network.location.LocationDto
import com.example.rensarel.feature.actions.domain.ActionCatalogItem
import com.example.rensarel.feature.actions.domain.ActionCatalogLocationPath
import com.example.rensarel.feature.actions.domain.ActionsRepository

class ActionRepositoryImpl(
    private val locationControllerApi: LocationControllerApi
) : ActionsRepository {

    /**
     * Thrown when the id matches none of the four location kinds.
     */
    private class MissingActionCatalogItemException : IllegalStateException()

    // Tries the id as a work place, premises, floor and building in turn; a failed lookup
    // counts as not found and moves on to the next kind.
    private suspend fun loadLocationCatalogPath(id: String): ActionCatalogLocationPath =
        runCatching { locationControllerApi.getWorkPlace(id) }.getOrNull()?.let { location ->
            toWorkPlaceLocationCatalogPath(location)
        } ?: runCatching { locationControllerApi.getPremisesById(id) }.getOrNull()?.let { location ->
            toPremisesLocationCatalogPath(location)
        } ?: runCatching { locationControllerApi.getFloor(id) }.getOrNull()?.let { location ->
            toFloorLocationCatalogPath(location)
        } ?: runCatching { locationControllerApi.getBuilding(id) }.getOrNull()?.let { location ->
            toBuildingLocationCatalogPath(location)
        } ?: throw MissingActionCatalogItemException()

    private fun toBuildingLocationCatalogPath(
        location: LocationDto
    ): ActionCatalogLocationPath =
        ActionCatalogLocationPath(
            items = listOfNotNull(
                toBuildingActionCatalogItem(location = location)
            )
        )

    private suspend fun toFloorLocationCatalogPath(
        location: LocationDto
    ): ActionCatalogLocationPath {
        // Prefers the building embedded in the floor and fetches it by reference only when absent.
        // A failing fetch here is not caught, so it propagates instead of moving on to the next
        // location kind.
        val building = location.extendedBuilding
            ?: buildingReferenceId(location = location)?.let { id ->
                locationControllerApi.getBuilding(id)
            }

        return ActionCatalogLocationPath(
            items = listOfNotNull(
                building?.let { value ->
                    toBuildingActionCatalogItem(location = value)
                },
                toFloorActionCatalogItem(location = location)
            )
        )
    }

    private suspend fun toPremisesLocationCatalogPath(
        location: LocationDto
    ): ActionCatalogLocationPath {
        val floor = location.extendedFloor
            ?: floorReferenceId(location = location)?.let { id ->
                locationControllerApi.getFloor(id)
            }
        // The building is reached only through the floor, so a premises with no resolvable floor
        // gets a path with just its own item.
        val building = floor?.let { value ->
            value.extendedBuilding
                ?: buildingReferenceId(location = value)?.let { id ->
                    locationControllerApi.getBuilding(id)
                }
        }

        // Items run from the outermost level inward (building, floor, premises), and levels that
        // could not be resolved are left out.
        return ActionCatalogLocationPath(
            items = listOfNotNull(
                building?.let { value ->
                    toBuildingActionCatalogItem(location = value)
                },
                floor?.let { value ->
                    toFloorActionCatalogItem(location = value)
                },
                toPremisesActionCatalogItem(location = location)
            )
        )
    }

}
