/*
 * Fetches provider data with GET requests on the injected Ktor client, returning either the whole
 * list or one provider found by id.
 */
package com.example.rensarel.core.network.provider

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

class ProviderControllerApi(
    private val httpClient: HttpClient
) {
    /**
     * The body() call converts the response into the requested type and throws if the client
     * cannot do that.
     */
    suspend fun getProviders(): ListResponse<ProviderDto> =
        httpClient.get {
            url("api/provider")
        }.body<ListResponse<ProviderDto>>()

    suspend fun getProvider(id: String): ProviderDto =
        httpClient.get {
            url("api/provider/$id")
        }.body<ProviderDto>()
}
