/*
 * Asks the component's inventory interactor for the manual input reasons and returns its result
 * unchanged, passing no arguments.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.feature.inventory.domain.GetManualInputReasonsResult

private suspend fun InventoryAccountingObjectRecordComponent.fetchManualInputReasons(): GetManualInputReasonsResult {
    return inventoryInteractor.getManualInputReasons()
}
