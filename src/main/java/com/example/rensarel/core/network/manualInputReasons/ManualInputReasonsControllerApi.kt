/*
 * Fetches the manual input reasons from the server through an injected Ktor HttpClient and reads
 * the response body as a ListResponse of EnumDto.
 */
package com.example.rensarel.core.network.manualInputReasons

import com.example.rensarel.core.network.ListResponse
import com.example.rensarel.core.network.enums.EnumDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class ManualInputReasonsControllerApi(
    private val httpClient: HttpClient
) {
    suspend fun getManualInputReasons(): ListResponse<EnumDto> {
        // body() takes its target type from the declared return type, so a response of another
        // shape fails during deserialization.
        return httpClient.get("api/enums/manual-input-reasons").body()
    }
}
