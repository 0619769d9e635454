/*
 * Wraps the injected Ktor HttpClient for the action document endpoints: filtered paged listing,
 * fetch, update, create, mark as viewed, complete, and the status enum lookup. Each call builds
 * its query parameters and body inside the request block, and the JSON reply is decoded by body()
 * into ItemResponse or ListResponse. Mark-as-viewed and complete do not read their responses. The
 * client is the only state the class holds.
 */
package com.example.rensarel.core.network.actions

import com.example.rensarel.core.network.ItemResponse
import com.example.rensarel.core.network.ListResponse
import com.example.rensarel.core.network.enums.EnumDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

/**
 * Comma-separated status list that getActions sends whenever the caller passes no status id.
 */
private const val NotCompletedStatusFilter = "CREATED,WAITING_CONFIRMATION"

class ActionsControllerApi(private val httpClient: HttpClient) {

    /**
     * Получение документов с учетом фильтров и пагинации
     *
     * @return List of [ActionDto]
     */
    suspend fun getActions(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "creationDate,desc",
        actionTypeId: String?,
        needConfirmation: Boolean = false,
        extend: Boolean = true,
        molId: String? = null,
        molReceivingId: String? = null,
        statusId: String? = null,
        exploitingId: String? = null,
        structuralUnitFromId: String? = null,
        balanceUnitFromId: String? = null
    ): ListResponse<ActionDto?> = httpClient.get("api/documents/actions") {
        parameter("page", page)
        parameter("size", size)
        parameter("searchQuery", searchQuery)
        parameter("sort", sort)
        // A null optional filter leaves its query parameter out entirely rather than sending an
        // empty value.
        actionTypeId?.let { parameter("actionTypeId", it) }
        // The flag is sent only when true; for false, the parameter is left out instead of sending
        // needConfirmation=false.
        if (needConfirmation) parameter("needConfirmation", true)
        parameter("extend", extend)
        molId?.let { parameter("mol", it) }
        molReceivingId?.let { parameter("molReceiving", it) }
        // With statusId null the request carries status=CREATED,WAITING_CONFIRMATION, so by
        // default the list is limited to those two statuses.
        parameter("status", statusId ?: NotCompletedStatusFilter)
        exploitingId?.let { parameter("exploiting", it) }
        // The id is sent with a "<" prefix, for example id 42 becomes structuralUnitFrom=<42.
        structuralUnitFromId?.let { parameter("structuralUnitFrom", "<$it") }
        balanceUnitFromId?.let { parameter("balanceUnitFrom", it) }
    }.body()

    /**
     * Получение документа по ID
     *
     * @return [ActionDto]
     */
    suspend fun getActionsById(id: String): ItemResponse<ActionDto> {
        val response = httpClient.get("api/documents/actions/${id}")
        return response.body()
    }

    /**
     * Изменение документа по ID
     *
     * @return [ActionDto]
     */
    suspend fun putActionById(id: String, action: ActionDto): ItemResponse<ActionDto> {
        val response = httpClient.put("/api/documents/actions/${id}") {
            setBody(action)
        }
        return response.body()
    }

    /**
     * изменить признак просмотра документа
     *
     */
    suspend fun putActionMarkAsViewed(id: String) {
        // The request has no body, and nothing is read from the response.
        httpClient.put("api/documents/actions/${id}/mark-as-viewed") { }
    }

    /**
     * Создание действие
     */
    suspend fun postAction(action: ActionDto, extend: Int = 2): ItemResponse<ActionDto> {
        return httpClient.post("/api/documents/actions") {
            // Here extend is an integer that defaults to 2, while getActions sends a boolean.
            parameter("extend", extend)
            setBody(action)
        }.body()
    }

    /**
     * Завершение действия
     */
    suspend fun postCompleteActionById(id: String, extend: Int = 2, action: ActionDto) {
        // The response is not decoded, so the caller gets no updated action back.
        httpClient.post("api/documents/actions/${id}/complete") {
            parameter("extend", extend)
            setBody(action)
        }
    }

    suspend fun getActionStatuses(): ListResponse<EnumDto> {
        return httpClient.get("api/enums/action-statuses").body()
    }
}
