/*
 * Wraps a Ktor HttpClient with two suspend calls: a paged, searched and sorted fetch of inventory
 * rule settings, and a PUT that marks one inventory document as viewed.
 */
package com.example.rensarel.core.network.inventory.inventorySettings

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put

class InventorySettingsControllerApi(
    private val httpClient: HttpClient
){
    suspend fun getSettings(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc"
    ): ListResponse<InventorySettingsDto>{
        // The body is decoded into ListResponse; the default sort orders by catalogItemName
        // ascending.
        return httpClient.get("api/settings/inventory-rules-settings") {
            parameter("page", page)
            parameter("size", size)
            parameter("searchQuery", searchQuery)
            parameter("sort", sort)
        }.body()
    }

    /**
     * The response is not read, so this returns nothing to the caller.
     */
    suspend fun markAsViewed(id: String){
        httpClient.put("api/documents/inventories/$id/mark-as-viewed")
    }
}
