/*
 * Wraps the inventory-record HTTP endpoints in suspend calls on one shared Ktor client, with one
 * request per method. Reads decode the response body into their declared return type, while the
 * Unit post and put calls send their body and ignore the reply. Single and batch records both go
 * to the same POST path.
 */
package com.example.rensarel.core.network.inventory.accountingObjectRecord

import com.example.rensarel.core.network.ItemResponse
import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class AccountingObjectRecordControllerApi(
    private val httpClient: HttpClient
) {
    suspend fun getAccountingObjectsRecordStatuses(
        inventoryId: String
    ): AccountingObjectsRecordStatusDto {
        return httpClient.get("api/documents/inventories/$inventoryId/accounting-objects-record-statuses").body()
    }

    /**
     * Every argument is sent as a query parameter, so the defaults still send page 0, an empty
     * searchQuery and an ascending sort by inventoryRecordStatus; size and inventoryId must be
     * given.
     */
    suspend fun getAccountingObjectsRecords(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "inventoryRecordStatus,asc",
        extend: Boolean = true,
        inventoryId: String
    ): ListResponse<AccountingObjectRecordDto> {
        return httpClient.get("api/documents/inventory-records") {
            parameter("page", page)
            parameter("size", size)
            parameter("inventory", inventoryId)
            parameter("searchQuery", searchQuery)
            parameter("sort", sort)
            parameter("extend", extend)
        }.body()
    }

    suspend fun postAccountingObjectRecord(
        record: AccountingObjectRecordDto?,
    ) {
        httpClient.post("api/documents/inventory-records") {
            setBody(record)
        }
    }

    suspend fun postAccountingObjectRecordList(
        records: List<AccountingObjectRecordDto>,
        extend: Int = 2
    ) {
        httpClient.post("api/documents/inventory-records") {
            // The batch goes as one AccountingObjectRecordDtos body, and extend here is an Int,
            // unlike the Boolean extend of the paged read.
            setBody(AccountingObjectRecordDtos(records = records))
            parameter("extend", extend)
        }
    }

    suspend fun putAccountingObjectRecord(
        id: String,
        record: AccountingObjectRecordDto?
    ) {
        httpClient.put("api/documents/inventory-records/$id") {
            setBody(record)
        }
    }

    suspend fun putInventoryRecordsNotFound(
        id: String
    ): ItemResponse<String> {
        // Sends no body; the inventory id is in the path.
        return httpClient.put("api/documents/inventory/$id/make-records-not-found").body()
    }
}
