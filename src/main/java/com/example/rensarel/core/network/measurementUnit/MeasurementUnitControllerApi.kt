/*
 * Reads measurement units from the server through an injected Ktor HttpClient, either the whole
 * list or one unit by id, and reads each response body into DTOs.
 */
package com.example.rensarel.core.network.measurementUnit

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class MeasurementUnitControllerApi(
    private val httpClient: HttpClient
) {
    suspend fun getMeasurementUnits(): ListResponse<MeasurementUnitDto> {
        return httpClient.get("api/measurement-unit").body()
    }
    /**
     * Returns one unit rather than a ListResponse, and the id becomes the last segment of the
     * request path.
     */
    suspend fun getMeasurementUnit(id: String): MeasurementUnitDto {
        return httpClient.get("api/measurement-unit/$id").body()
    }
}
