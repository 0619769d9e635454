/*
 * Fetches stores over a shared Ktor HttpClient, either the whole list wrapped in a ListResponse of
 * StoreDto, or a single StoreDto by id.
 */
package com.example.rensarel.core.network.store

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

class StoreControllerApi(private val httpClient: HttpClient) {
    // GET /api/store
    suspend fun getStores(): ListResponse<StoreDto> {
        return httpClient.get {
            url("api/store")
        }.body<ListResponse<StoreDto>>()
    }

    // GET /api/store/{id}
    suspend fun getStore(id: String): StoreDto {
        return httpClient.get {
            // The id is placed into the path exactly as given, so it should form a single path
            // segment.
            url("api/store/$id")
        }.body<StoreDto>()
    }
}
