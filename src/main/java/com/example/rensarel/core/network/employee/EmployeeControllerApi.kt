/*
 * Fetches employee catalog data through a shared Ktor HttpClient, either as a paged, sorted,
 * searchable list or as one record by id, and decodes each response body into its typed wrapper.
 */
package com.example.rensarel.core.network.employee

import com.example.rensarel.core.network.ItemResponse
import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class EmployeeControllerApi(
    private val httpClient: HttpClient
) {
    /**
     * The size parameter has no default, so every caller must pick a page size.
     */
    suspend fun getEmployees(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc",
        structuralUnitId: String? = null
    ): ListResponse<EmployeeDto> =
        httpClient.get("api/catalogs/employees") {
            url {
                parameter("page", page)
                parameter("searchQuery", searchQuery)
                parameter("sort", sort)
                parameter("size", size)
                // The structural unit filter is sent only when an id is given; for null, the
                // parameter is left out of the query.
                structuralUnitId?.let { parameter("structuralUnit", it) }
            }
        }.body()

    suspend fun getEmployee(id: String): ItemResponse<EmployeeDto> =
        httpClient.get("api/catalogs/employees/$id").body()
}
