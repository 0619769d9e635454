/*
 * Fetches label types over a shared Ktor HttpClient, decoding each response body into either the
 * list wrapper or a single DTO.
 */
package com.example.rensarel.core.network.labelType

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

class LabelTypeControllerApi(private val httpClient: HttpClient) {

    suspend fun getLabelTypes(
    ): ListResponse<LabelTypeDto> = httpClient.get {
        url("api/label-type")
    }.body()

    suspend fun getLabelType(
        id: String
    ): LabelTypeDto = httpClient.get {
        // The id becomes the final path segment after api/label-type.
        url("api/label-type/${id}")
    }.body()
}
