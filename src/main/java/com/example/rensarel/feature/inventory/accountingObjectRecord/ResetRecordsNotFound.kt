/*
 * Asks the interactor to put the not-found records of an inventory and returns its save result.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.feature.inventory.domain.SaveInventoryAccountingObjectRecordsResult

/**
 * The inventory id comes from the passed model rather than _model, so the caller picks which model
 * snapshot applies.
 */
internal suspend fun InventoryAccountingObjectRecordComponent.resetRecordsNotFound(
    currentModel: InventoryAccountingObjectRecordComponentState.Model,
): SaveInventoryAccountingObjectRecordsResult {
    return inventoryInteractor.putInventoryRecordsNotFound(
        currentModel.inventoryId,
    )
}
