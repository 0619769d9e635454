/*
 * Fetches plant catalog entries through an injected Ktor client, either as a paged, searched and
 * sorted list or singly by id, and decodes each response body into plant DTOs.
 */
package com.example.rensarel.core.network.plant

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class PlantControllerApi(private val httpClient: HttpClient) {

    suspend fun getPlants(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc"
    ): ListResponse<PlantDto> {
        // The relative path relies on the client's base URL, and all four query parameters are
        // always sent, even at their defaults.
        return httpClient.get("api/catalogs/plants") {
            parameter("page", page)
            parameter("searchQuery", searchQuery)
            parameter("sort", sort)
            parameter("size", size)
        }.body()
    }

    suspend fun getPlant(id: String): PlantDto {
        return httpClient.get("api/catalogs/plants/$id").body()
    }
}
