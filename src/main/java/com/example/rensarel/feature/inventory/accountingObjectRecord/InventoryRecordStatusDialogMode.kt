/*
 * Two modes, Manual and Scan, for the record status dialog.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

enum class InventoryRecordStatusDialogMode {
    Manual,
    Scan,
}
