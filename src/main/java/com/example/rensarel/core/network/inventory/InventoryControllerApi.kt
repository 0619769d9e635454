/*
 * Fetches inventory documents over Ktor, either one by id or a page filtered by search text and
 * state, and decodes each response body into the shared ItemResponse or ListResponse wrapper.
 * Paths are relative, so the base address comes from the injected HttpClient's configuration.
 */
package com.example.rensarel.core.network.inventory

import com.example.rensarel.core.network.ItemResponse
import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

class InventoryControllerApi(private val httpClient: HttpClient) {
    suspend fun getInventoryById(
        id: String,
        extend: Boolean = true,
    ): ItemResponse<InventoryDto> {
        return httpClient.get {
            url("api/documents/inventories/$id")
            parameter("extend", extend)
        }.body<ItemResponse<InventoryDto>>()
    }

    /**
     * Paging starts at page 0, and size has no default, so every caller must choose a page size.
     */
    suspend fun getInventories(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "dateInsert,desc",
        extend: Boolean = true,
        inventoryState: String = "IN_PROGRESS",
    ): ListResponse<InventoryDto> {
        return httpClient.get {
            url("api/documents/inventories")
            parameter("page", page)
            parameter("size", size)
            // An empty search string is still sent as a parameter with no value rather than left
            // off.
            parameter("searchQuery", searchQuery)
            // The sort value takes the form field,direction, so the default lists the newest
            // dateInsert first.
            parameter("sort", sort)
            parameter("extend", extend)
            parameter("inventoryState", inventoryState)
            // This filter is fixed, so no caller can list inventories of any other type.
            parameter("inventoryType", "ACCOUNTING_OBJECTS")
        }.body<ListResponse<InventoryDto>>()
    }
}
