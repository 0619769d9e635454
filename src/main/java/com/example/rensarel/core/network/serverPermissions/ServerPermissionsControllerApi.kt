/*
 * Fetches server permissions with one GET request through the injected Ktor HttpClient.
 */
package com.example.rensarel.core.network.serverPermissions

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class ServerPermissionsControllerApi(private val httpClient: HttpClient) {

    /**
     * Suspends until the response body is deserialized into ServerPermissionsDto.
     */
    suspend fun getServerPermissions(): ServerPermissionsDto =
        httpClient.get("api/security/permissions/my").body()

}
