/*
 * Posts a list of accounting object records through the interactor and returns the save result it
 * gives back.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.feature.inventory.domain.InventoryAccountingObjectRecord
import com.example.rensarel.feature.inventory.domain.SaveInventoryAccountingObjectRecordsResult

/**
 * The list goes to the interactor exactly as given, with no filtering or checks here, so even an
 * empty list is posted.
 */
internal suspend fun InventoryAccountingObjectRecordComponent.saveRecords(
    recordsToSave: List<InventoryAccountingObjectRecord>
): SaveInventoryAccountingObjectRecordsResult {
    return inventoryInteractor.postAccountingObjectRecordList(
        recordsToSave,
    )
}
