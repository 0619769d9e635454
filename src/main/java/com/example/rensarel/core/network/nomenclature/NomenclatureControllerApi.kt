package com.example.rensarel.core.network.nomenclature

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class NomenclatureControllerApi(private val httpClient: HttpClient) {
    // Получить список номенклатур
    // GET /api/nomenclature
    // Ответ: ListResponse<NomenclatureDto>
    suspend fun getNomenclatures(): ListResponse<NomenclatureDto> {
        // With no leading slash, Ktor appends this path to a defaultRequest base URL's path
        // instead of replacing it, so it ends up under the client's base path.
        return httpClient.get("api/nomenclature").body<ListResponse<NomenclatureDto>>()
    }

    // Получить номенклатуру по идентификатору
    // GET /api/nomenclature/{id}
    // Ответ: NomenclatureDto
    suspend fun getNomenclature(id: String): NomenclatureDto {
        return httpClient.get("api/nomenclature/$id").body<NomenclatureDto>()
    }

}
