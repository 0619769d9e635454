/*
 * Wraps the server's accounting-object catalog endpoints in suspend calls on one injected Ktor
 * HttpClient, turning arguments into query parameters or a JSON-style body and decoding replies
 * into ListResponse or ItemResponse wrappers. Paths are relative, so the client must supply the
 * host. The class keeps no state besides the client, and its methods can be called in any order.
 */
package com.example.rensarel.core.network.accountingObject

import com.example.rensarel.core.network.ItemResponse
import com.example.rensarel.core.network.ItemStringDto
import com.example.rensarel.core.network.ListResponse
import com.example.rensarel.core.network.enums.EnumDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class AccountingObjectControllerApi(private val httpClient: HttpClient) {
    suspend fun getAccountingObjects(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc",
        extend: Boolean = true,
        writtenOff: Boolean = false,
        accountingObjectStatus: String? = null,
        exploitingId: String? = null,
        barcodeValue: String? = null,
        balanceUnitId: String? = null,
        structuralUnitId: String? = null,
        plantId: String? = null,
        locationId: String? = null,
        molId: String? = null,
        accountingObjectStatusId: String? = null,
        typeId: String? = null,
    ): ListResponse<AccountingObjectDto> =
        httpClient
            .get("api/catalogs/accounting-objects") {
                // These six parameters go out on every call, even at their defaults; each nullable
                // filter below is appended only when it is non-null.
                parameter("page", page)
                parameter("size", size)
                parameter("searchQuery", searchQuery)
                parameter("sort", sort)
                parameter("extend", extend)
                parameter("writtenOff", writtenOff)
                accountingObjectStatus?.let {
                    parameter("accountingObjectStatus", it)
                }
                // Query keys drop the "Id" suffix of the argument names, so exploitingId is sent
                // as "exploiting", and likewise balanceUnit, plant, location, mol and type.
                exploitingId?.let {
                    parameter("exploiting", it)
                }
                barcodeValue?.let {
                    parameter("barcodeValue", it)
                }
                balanceUnitId?.let {
                    parameter("balanceUnit", it)
                }
                // The id is prefixed before sending, so structuralUnitId "42" goes out as
                // "structuralUnit=<42".
                structuralUnitId?.let {
                    parameter(
                        "structuralUnit",
                        it.asStructuralUnitSubtreeFilter(),
                    )
                }
                plantId?.let {
                    parameter("plant", it)
                }
                locationId?.let {
                    parameter("location", it)
                }
                molId?.let {
                    parameter("mol", it)
                }
                // This uses the same key as accountingObjectStatus above, and parameter appends
                // rather than replaces, so passing both sends "accountingObjectStatus" twice.
                accountingObjectStatusId?.let {
                    parameter("accountingObjectStatus", it)
                }
                typeId?.let {
                    parameter("type", it)
                }
            }.body()

    /**
     * Only paging, search and sort apply here; none of the catalog filters are sent.
     */
    suspend fun getEmployeeAccountingObjects(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc",
    ): ListResponse<AccountingObjectDto> =
        httpClient
            .get("api/catalogs/employee-accounting-objects") {
                parameter("page", page)
                parameter("size", size)
                parameter("searchQuery", searchQuery)
                parameter("sort", sort)
            }.body()

    /**
     * The id is placed into the path as given, and extend defaults to true as in the list call.
     */
    suspend fun getAccountingObject(
        id: String,
        extend: Boolean = true,
    ): ItemResponse<AccountingObjectDto> =
        httpClient
            .get("api/catalogs/accounting-objects/$id") {
                parameter("extend", extend)
            }.body()

    suspend fun putComment(
        id: String,
        comment: String,
    ): ItemResponse<Unit> =
        httpClient
            .put("api/catalogs/accounting-objects/$id/comment") {
                // The comment text is wrapped in ItemStringDto, the same single-string body that
                // putBarcode sends.
                setBody(ItemStringDto(comment))
            }.body()

    suspend fun putBarcode(
        id: String,
        barcode: String,
    ): ItemResponse<Unit> =
        httpClient
            .put("api/catalogs/accounting-objects/$id/barcode") {
                setBody(ItemStringDto(barcode))
            }.body()

    /**
     * The response is never read or decoded, so callers get Unit back instead of an ItemResponse;
     * the same holds for putRequiresRepair.
     */
    suspend fun putForWriteOff(id: String) {
        httpClient.put("api/catalogs/accounting-objects/$id/for-write-off")
    }

    suspend fun putRequiresRepair(id: String) {
        httpClient.put("api/catalogs/accounting-objects/$id/requires-repair")
    }

    /**
     * Status values come from a separate enums endpoint with no parameters and decode as EnumDto.
     */
    suspend fun getStatuses(): ListResponse<EnumDto> =
        httpClient
            .get("api/enums/accounting-object-statuses")
            .body()

    // "<" prefix asks the server to match the unit and its whole subtree
    private fun String.asStructuralUnitSubtreeFilter(): String = "<$this"
}
