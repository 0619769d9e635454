/*
 * Loads the inventory whose id is read from the component's current model at call time.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.feature.inventory.domain.GetInventoryResult

private suspend fun InventoryAccountingObjectRecordComponent.fetchInventory(): GetInventoryResult {
    return inventoryInteractor.getInventory(_model.value.inventoryId)
}
