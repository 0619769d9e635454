/*
 * Declares the data operations behind InventoryInteractor, each a suspend function returning a
 * result type, except markInventoryAsViewed, which returns nothing.
 */
package com.example.rensarel.feature.inventory.domain

interface InventoryRepository {
    /**
     * Implementations inherit these default values, since Kotlin forbids overriding functions from
     * redeclaring them; the interactor passes every argument explicitly, so they matter only to
     * direct callers.
     */
    suspend fun getInventories(
        page: Int,
        size: Int,
        searchQuery: String = "",
        sort: String = "dateInsert,desc",
    ): GetInventoriesResult

    suspend fun getInventory(
        id: String,
    ): GetInventoryResult

    suspend fun getAccountingObjectRecordCounters(
        inventoryId: String,
    ): GetInventoryRecordCountersResult

    suspend fun getAccountingObjectRecords(
        inventoryId: String,
        page: Int,
        size: Int,
        searchQuery: String = "",
    ): GetInventoryAccountingObjectRecordsResult

    suspend fun getManualInputReasons(): GetManualInputReasonsResult

    suspend fun putAccountingObjectRecord(
        record: InventoryAccountingObjectRecord,
    ): SaveInventoryAccountingObjectRecordsResult

    suspend fun postAccountingObjectRecord(
        record: InventoryAccountingObjectRecord,
    ): SaveInventoryAccountingObjectRecordsResult

    suspend fun postAccountingObjectRecordList(
        records: List<InventoryAccountingObjectRecord>,
    ): SaveInventoryAccountingObjectRecordsResult

    /**
     * Takes only the inventory id and returns the same save result type as the record writes.
     */
    suspend fun putInventoryRecordsNotFound(
        inventoryId: String,
    ): SaveInventoryAccountingObjectRecordsResult

    suspend fun getInventoryRuleSettings(): GetInventoryRuleSettingsResult

    suspend fun markInventoryAsViewed(id: String)
}
