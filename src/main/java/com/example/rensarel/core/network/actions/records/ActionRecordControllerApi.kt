/*
 * Wraps a Ktor HttpClient to list, create, update and delete action records under one REST path,
 * decoding each reply into ListResponse or ItemResponse.
 */
package com.example.rensarel.core.network.actions.records

import com.example.rensarel.core.network.ItemResponse
import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class ActionRecordControllerApi(
    private val httpClient: HttpClient,
) {
    /**
     * page defaults to 0 but size has no default, so every caller must choose a page size.
     */
    suspend fun getActionRecords(
        page: Int = 0,
        size: Int,
        actionId: String? = null,
    ): ListResponse<ActionRecordDto> {
        // The path has no leading slash, so it resolves against whatever base URL the client is
        // configured with.
        return httpClient.get("api/documents/action-records") {
            parameter("page", page)
            parameter("size", size)
            // Ktor's parameter() skips null values, so a null actionId sends no action filter at
            // all.
            parameter("action", actionId)
        }.body()
    }

    /**
     * body() decodes into the type given by the declared return type.
     */
    suspend fun postActionRecords(record: ActionRecordDto?): ItemResponse<ActionRecordDto> {
        return httpClient.post("api/documents/action-records") {
            setBody(record)
        }.body()
    }

    suspend fun putActionRecordById(
        id: String?,
        record: ActionRecordDto?,
    ): ItemResponse<ActionRecordDto> {
        // The id goes into the path as is, with no encoding step here.
        return httpClient.put("api/documents/action-records/$id") {
            setBody(record)
        }.body()
    }

    suspend fun deleteActionRecordById(
        id: String?,
    ): ItemResponse<ActionRecordDto> {
        return httpClient.delete("api/documents/action-records/$id").body()
    }
}
