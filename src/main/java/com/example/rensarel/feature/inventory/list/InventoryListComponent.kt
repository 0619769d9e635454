package com.example.rensarel.feature.inventory.list

/**
 * Inventory type string, private so only this file can use it.
 */
private const val InventoryTypeAccountingObjects = "ACCOUNTING_OBJECTS"
