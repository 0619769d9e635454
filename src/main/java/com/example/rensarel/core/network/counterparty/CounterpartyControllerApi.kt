package com.example.rensarel.core.network.counterparty

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class CounterpartyControllerApi(private val httpClient: HttpClient) {

  /**
   * Requests one page of counterparties and deserializes the body into ListResponse; searchQuery
   * is sent even when empty, and sort defaults to catalogItemName ascending.
   */
  suspend fun getCounterparties(
    page: Int = 0,
    size: Int,
    searchQuery: String = "",
    sort: String = "catalogItemName,asc"
  ): ListResponse<CounterpartyDto> =
    httpClient.get("api/catalogs/counterparties") {
      parameter("page", page)
      parameter("searchQuery", searchQuery)
      parameter("sort", sort)
      parameter("size", size)
    }.body()

  /**
   * Fetches a single counterparty, with the id placed as the final path segment.
   */
  suspend fun getCounterparty(id: String): CounterpartyDto =
    httpClient.get("api/catalogs/counterparties/$id").body()

}
