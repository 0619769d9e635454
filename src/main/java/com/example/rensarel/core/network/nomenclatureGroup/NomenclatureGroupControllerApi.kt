package com.example.rensarel.core.network.nomenclatureGroup

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class NomenclatureGroupControllerApi(private val httpClient: HttpClient) {
    // Получить список групп номенклатуры
    // GET /api/nomenclature-group
    // Ответ: ListResponse<NomenclatureGroupDto>
    suspend fun getNomenclatureGroups(): ListResponse<NomenclatureGroupDto> {
        // The relative path resolves against the client's base URL, as in the nomenclature API.
        return httpClient.get("api/nomenclature-group").body<ListResponse<NomenclatureGroupDto>>()
    }

    // Получить группу номенклатуры по идентификатору
    // GET /api/nomenclature-group/{id}
    // Ответ: NomenclatureGroupDto
    suspend fun getNomenclatureGroup(id: String): NomenclatureGroupDto {
        // body<T>() needs a content converter on the client to build the DTO, and throws if the
        // response cannot be deserialized.
        return httpClient.get("api/nomenclature-group/$id").body<NomenclatureGroupDto>()
    }

}
