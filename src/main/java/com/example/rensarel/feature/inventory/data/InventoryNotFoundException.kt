/*
 * Signals an absent or deleted inventory, which the repository catches and reports as NotFound.
 */
package com.example.rensarel.feature.inventory.data

internal class InventoryNotFoundException : RuntimeException()
