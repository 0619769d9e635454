/*
 * Fetches structural-unit catalog data with HTTP GET through the injected Ktor client, either as a
 * filtered, sorted, paged list or as a single unit by id, and decodes each response body into the
 * function's declared return type.
 */
package com.example.rensarel.core.network.structuralUnit

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class StructuralUnitControllerApi(
    private val httpClient: HttpClient) {

    suspend fun getStructuralUnits(
        page: Int? = 0,
        size: Int,
        searchQuery:String? = "",
        sort: String = "catalogItemName,asc",
        parentId: String? = null,
        balanceUnitId: String? = null
    ) : ListResponse<StructuralUnitDto> {
        // A null optional argument adds no query parameter, while sort and size are sent on every
        // call; parentId and balanceUnitId are sent under the names parent and balanceUnit.
        return httpClient.get("api/catalogs/structural-units") {
            page?.let { parameter("page", it) }
            searchQuery?.let { parameter("searchQuery", it)}
            parameter("sort",sort)
            parameter("size", size)
            parentId?.let{ parameter("parent",it)}
            balanceUnitId?.let{parameter("balanceUnit",it)}
        }.body()
    }

    suspend fun getStructuralUnit(id : String): StructuralUnitDto{
        return httpClient.get("api/catalogs/structural-units/$id").body()
    }
}
