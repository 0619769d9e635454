/*
 * Queries the active-directory use endpoint with one suspending GET and decodes the reply into
 * UseActiveDirectoryResponse.
 */
package com.example.rensarel.core.network.authServer

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class AuthServerControllerApi(private val httpClient: HttpClient) {
    suspend fun getUseActiveDirectory(): UseActiveDirectoryResponse =
        httpClient.get("api/active-directory/use").body()
}
