/*
 * Fetches producers over HTTP with the injected Ktor client, either one by id or all wrapped in
 * ListResponse, decoding each response body into the declared type.
 */
package com.example.rensarel.core.network.producer

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class ProducerControllerApi(
    private val httpClient: HttpClient,
) {
    suspend fun getProducer(
        id: String,
    ): ProducerDto {
        // The id is put into the path unescaped, and the relative path depends on the client's
        // configured base URL.
        val httpResponse = httpClient.get("api/producer/$id")

        return httpResponse.body()
    }

    suspend fun getProducers(): ListResponse<ProducerDto> {
        val httpResponse = httpClient.get("api/producer")

        return httpResponse.body()
    }
}
