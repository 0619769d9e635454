/*
 * Wraps one suspending GET for action-system settings; the injected HttpClient's configuration
 * decides the host the relative path resolves against and how the body is decoded.
 */
package com.example.rensarel.core.network.actions.settings

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class ActionSystemSettingsControllerApi(private val httpClient: HttpClient) {
    suspend fun getSettings(): ListResponse<ActionSystemSettingsDto> =
        httpClient.get("api/settings/action-system-settings").body()
}
