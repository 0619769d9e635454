/*
 * Requests accounting object records for the inventory id held in the component's current model,
 * returning the interactor's result unchanged.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.feature.inventory.domain.GetInventoryAccountingObjectRecordsResult

private suspend fun InventoryAccountingObjectRecordComponent.fetchRecords(): GetInventoryAccountingObjectRecordsResult {
    // First page, ten records per page
    return inventoryInteractor.getAccountingObjectRecords(
        _model.value.inventoryId,
        0,
        10
    )
}
