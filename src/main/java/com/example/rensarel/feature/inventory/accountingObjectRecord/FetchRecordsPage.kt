/*
 * Requests one page of the current inventory's accounting object records, ten per page, at a page
 * index the caller gives.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.feature.inventory.domain.GetInventoryAccountingObjectRecordsResult

private suspend fun InventoryAccountingObjectRecordComponent.fetchRecordsPage(
    page: Int
): GetInventoryAccountingObjectRecordsResult {
    // With page 0 this makes the same call as fetchRecords.
    return inventoryInteractor.getAccountingObjectRecords(
        _model.value.inventoryId,
        page,
        10
    )
}
