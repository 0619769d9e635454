/*
 * Fetches one page of equipment types with a GET request and decodes the response body into a
 * ListResponse of EquipmentTypeDto.
 */
package com.example.rensarel.core.network.equipmentTypes

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

class EquipmentTypesControllerApi(private val httpClient: HttpClient) {
    /**
     * Callers must always pass size, and every parameter is sent, including an empty searchQuery
     * and the default sort by catalogItemName ascending.
     */
    suspend fun getEquipmentTypes(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc"
    ) = httpClient.get {
        url("${"api/catalogs/equipment-types"}")
        parameter("page", page)
        parameter("size", size)
        parameter("searchQuery", searchQuery)
        parameter("sort", sort)
    }.body<ListResponse<EquipmentTypeDto>>()
}
