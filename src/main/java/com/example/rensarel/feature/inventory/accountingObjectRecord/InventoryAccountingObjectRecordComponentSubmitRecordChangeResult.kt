/*
 * Sends one edited record through putAccountingObjectRecord and returns the interactor's result
 * unchanged, for submitRecordChange to handle.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.feature.inventory.domain.InventoryAccountingObjectRecord
import com.example.rensarel.feature.inventory.domain.SaveInventoryAccountingObjectRecordsResult

internal suspend fun InventoryAccountingObjectRecordComponent.submitRecordChangeResult(
    updatedRecord: InventoryAccountingObjectRecord,
): SaveInventoryAccountingObjectRecordsResult {
    return inventoryInteractor.putAccountingObjectRecord(updatedRecord)
}
