/*
 * Wraps a Ktor client to GET the enum list or a single enum by id, decoding each response body.
 */
package com.example.rensarel.core.network.enums

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

class EnumControllerApi(
    private val httpClient: HttpClient
) {

    suspend fun getEnums(): ListResponse<EnumDto> {
        return httpClient.get {
            // Relative path, so the host comes from how the injected client is configured.
            url("api/enums")
        }.body()
    }

    suspend fun getEnum(id: String): EnumDto {
        return httpClient.get {
            url("api/enums/$id")
        }.body()
    }
}
