/*
 * Fetches the model list or a single model with Ktor GET requests, deserializing each response
 * body into the declared return type.
 */
package com.example.rensarel.core.network.model

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class ModelControllerApi(private val httpClient: HttpClient) {
    suspend fun getModels(): ListResponse<ModelDto> {
        return httpClient.get("api/model").body()
    }

    suspend fun getModel(id: String): ModelDto {
        // The id becomes the final path segment of the request URL.
        return httpClient.get("api/model/$id").body()
    }
}
