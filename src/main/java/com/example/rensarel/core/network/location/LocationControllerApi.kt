/*
 * Reads location catalog data through a Ktor HttpClient: paged lists of buildings, floors,
 * premises and work places, a flat searchable location list, and single-item lookups by id. Each
 * lower level is listed by passing the id of its parent, so callers walk the hierarchy building,
 * floor, premises, work place. Every method sends one GET to a relative path and decodes the body
 * into ListResponse<LocationDto> or LocationDto, so the client needs a base URL and a content
 * converter. No state is kept between calls.
 */
package com.example.rensarel.core.network.location

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class LocationControllerApi(private val httpClient: HttpClient) {

    /**
     * page defaults to 0 but size has no default, so every caller picks a page size; sort takes
     * the form "field,direction", here catalogItemName ascending.
     */
    suspend fun getBuildings(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc"
    ): ListResponse<LocationDto> {

        val response = httpClient.get("api/catalogs/buildings") {
            parameter("page", page)
            // An empty searchQuery is still sent, as "searchQuery=" with no value.
            parameter("searchQuery", searchQuery)
            parameter("sort", sort)
            parameter("size", size)
        }
        // The declared return type tells body() which type to decode into.
        return response.body()
    }

    suspend fun getFloors(
        buildingId: String,
        page: Int = 0,
        size: Int,
        sort: String = "catalogItemName,asc",
    ): ListResponse<LocationDto> {

        val response = httpClient.get("api/catalogs/floors") {
            // Floors are scoped by sending the building id under the "building" key.
            parameter("building", buildingId)
            parameter("page", page)
            parameter("size", size)
            parameter("sort", sort)
        }
        return response.body()
    }


    suspend fun getPremises(
        floorId: String,
        page: Int = 0,
        size: Int,
        sort: String = "catalogItemName,asc",
    ): ListResponse<LocationDto> {

        val response = httpClient.get("api/catalogs/premises") {
            // Premises are scoped by the floor id.
            parameter("floor", floorId)
            parameter("page", page)
            parameter("size", size)
            parameter("sort", sort)
        }
        return response.body()
    }


    suspend fun getWorkPlaces(
        premisesId: String,
        page: Int = 0,
        size: Int,
        sort: String = "catalogItemName,asc",
    ): ListResponse<LocationDto> {

        val response = httpClient.get("api/catalogs/work-places") {
            // Work places are scoped by the premises id.
            parameter("premises", premisesId)
            parameter("page", page)
            parameter("size", size)
            parameter("sort", sort)
        }
        return response.body()
    }


    suspend fun getLocations(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc",
    ): ListResponse<LocationDto> {

        val response = httpClient.get("api/catalogs/locations") {
            parameter("page", page)
            parameter("searchQuery", searchQuery)
            parameter("sort", sort)
            parameter("size", size)
        }
        return response.body()
    }

    suspend fun getLocation(id: String): LocationDto {

        val response = httpClient.get("api/catalogs/locations/$id")
        return response.body()
    }

    suspend fun getBuilding(id: String): LocationDto {

        val response = httpClient.get("api/catalogs/buildings/$id")
        return response.body()
    }

    suspend fun getFloor(id: String): LocationDto {

        val response = httpClient.get("api/catalogs/floors/$id")
        return response.body()
    }

    /**
     * Returns one premises item by its id, while getPremises lists the premises of a floor.
     */
    suspend fun getPremisesById(id: String): LocationDto {

        val response = httpClient.get("api/catalogs/premises/$id")
        return response.body()
    }

    suspend fun getWorkPlace(id: String): LocationDto {

        val response = httpClient.get("api/catalogs/work-places/$id")
        return response.body()
    }

}
