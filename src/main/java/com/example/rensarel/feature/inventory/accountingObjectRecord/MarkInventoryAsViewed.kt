/*
 * Tells the interactor to mark the given inventory as viewed, passing only its id.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.feature.inventory.domain.Inventory

private suspend fun InventoryAccountingObjectRecordComponent.markInventoryAsViewed(
    inventory: Inventory
) {
    inventoryInteractor.markInventoryAsViewed(inventory.id)
}
