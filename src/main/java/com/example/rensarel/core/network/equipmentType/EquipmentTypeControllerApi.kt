/*
 * Issues GET requests through the injected Ktor client and decodes each response body into either
 * a list wrapper or a single equipment type.
 */
package com.example.rensarel.core.network.equipmentType

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class EquipmentTypeControllerApi(private val httpClient: HttpClient) {

    suspend fun getEquipmentTypes(): ListResponse<EquipmentTypeDto> = httpClient.get("api/equipment-type").body()
    /**
     * The id is interpolated as the final path segment.
     */
    suspend fun getEquipmentType(id: String): EquipmentTypeDto = httpClient.get("api/equipment-type/$id").body()
}
