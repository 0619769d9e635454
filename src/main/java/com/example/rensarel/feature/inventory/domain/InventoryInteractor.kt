/*
 * Forwards inventory use cases to an InventoryRepository: listing and loading inventories, reading
 * record counters and record pages, loading manual input reasons and rule settings, saving
 * records, and marking inventories as viewed. Each method makes exactly one repository call with
 * its arguments unchanged and returns that call's result. Any error handling or mapping therefore
 * lives in the repository and the result types.
 */
package com.example.rensarel.feature.inventory.domain

class InventoryInteractor(
    private val repository: InventoryRepository,
) {
    /**
     * Every argument is passed by name, so these defaults, not the repository's, apply to callers
     * of the interactor; the default sort string names dateInsert with desc.
     */
    suspend fun getInventories(
        page: Int,
        size: Int,
        searchQuery: String = "",
        sort: String = "dateInsert,desc",
    ): GetInventoriesResult {
        return repository.getInventories(
            page = page,
            size = size,
            searchQuery = searchQuery,
            sort = sort,
        )
    }

    suspend fun getInventory(
        id: String,
    ): GetInventoryResult {
        return repository.getInventory(id)
    }

    suspend fun getAccountingObjectRecordCounters(
        inventoryId: String,
    ): GetInventoryRecordCountersResult {
        return repository.getAccountingObjectRecordCounters(inventoryId)
    }

    /**
     * An empty searchQuery is the default, and it is passed on unchanged.
     */
    suspend fun getAccountingObjectRecords(
        inventoryId: String,
        page: Int,
        size: Int,
        searchQuery: String = "",
    ): GetInventoryAccountingObjectRecordsResult {
        return repository.getAccountingObjectRecords(
            inventoryId = inventoryId,
            page = page,
            size = size,
            searchQuery = searchQuery,
        )
    }

    suspend fun getManualInputReasons(): GetManualInputReasonsResult {
        return repository.getManualInputReasons()
    }

    suspend fun putAccountingObjectRecord(
        record: InventoryAccountingObjectRecord,
    ): SaveInventoryAccountingObjectRecordsResult {
        return repository.putAccountingObjectRecord(record)
    }

    suspend fun postAccountingObjectRecord(
        record: InventoryAccountingObjectRecord,
    ): SaveInventoryAccountingObjectRecordsResult {
        return repository.postAccountingObjectRecord(record)
    }

    suspend fun postAccountingObjectRecordList(
        records: List<InventoryAccountingObjectRecord>,
    ): SaveInventoryAccountingObjectRecordsResult {
        return repository.postAccountingObjectRecordList(records)
    }

    suspend fun putInventoryRecordsNotFound(
        inventoryId: String,
    ): SaveInventoryAccountingObjectRecordsResult {
        return repository.putInventoryRecordsNotFound(inventoryId)
    }

    suspend fun getInventoryRuleSettings(): GetInventoryRuleSettingsResult {
        return repository.getInventoryRuleSettings()
    }

    /**
     * Returns nothing, so the caller gets no result for this call.
     */
    suspend fun markInventoryAsViewed(id: String) {
        repository.markInventoryAsViewed(id)
    }
}
