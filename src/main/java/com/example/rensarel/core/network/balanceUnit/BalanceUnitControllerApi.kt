/*
 * Fetches balance units over a shared Ktor HttpClient, either as one page of a searched, sorted
 * list or singly by id, deserializing each response body into DTOs.
 */
package com.example.rensarel.core.network.balanceUnit

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class BalanceUnitControllerApi(
    private val httpClient: HttpClient
) {
    suspend fun getBalanceUnits(
        page: Int = 0,
        size: Int,
        searchQuery:String? = "",
        sort: String? = "catalogItemName,asc"
    ): ListResponse<BalanceUnitDto> {
        return httpClient.get("api/catalogs/balance-units") {
            parameter("page", page)
            // Ktor's parameter skips null values, so a null searchQuery or sort is left out of the
            // URL, while the default empty searchQuery is still sent.
            parameter("searchQuery", searchQuery)
            parameter("sort", sort)
            parameter("size", size)
        }.body()
    }

    suspend fun getBalanceUnit(id: String): BalanceUnitDto {
        return httpClient.get("api/catalogs/balance-units/$id") {}.body()
    }
}
