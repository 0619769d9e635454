/*
 * Two modes, Manual and Scan, for the component record status dialog.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

enum class InventoryComponentRecordStatusDialogMode {
    Manual,
    Scan,
}
