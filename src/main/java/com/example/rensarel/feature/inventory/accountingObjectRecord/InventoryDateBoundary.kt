/*
 * Two private values, Start and End, naming an inventory date boundary.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

private enum class InventoryDateBoundary {
    Start,
    End,
}
