/*
 * Implements ApiClient's getText as a Ktor GET whose response body is read as a String.
 */
package com.example.rensarel.core.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class KtorApiClient(
    private val httpClient: HttpClient,
) : ApiClient {
    override suspend fun getText(url: String): String {
        return httpClient.get(url).body()
    }
}
