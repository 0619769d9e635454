/*
 * Looks up the current inventory's accounting object records by barcode and asks for at most one
 * record.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.feature.inventory.domain.GetInventoryAccountingObjectRecordsResult

/**
 * The barcode follows the inventory id, page 0 and size 1 as the fourth argument, and the
 * interactor's result is returned as is.
 */
private suspend fun InventoryAccountingObjectRecordComponent.fetchRecordsByBarcode(
    barcode: String
): GetInventoryAccountingObjectRecordsResult {
    // Single record on the first page, filtered by barcode
    return inventoryInteractor.getAccountingObjectRecords(
        _model.value.inventoryId,
        0,
        1,
        barcode
    )
}
