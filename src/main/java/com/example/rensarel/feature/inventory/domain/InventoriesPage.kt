/*
 * Holds a list of inventories together with page and total numbers that default to null.
 */
package com.example.rensarel.feature.inventory.domain

class InventoriesPage(
    val items: List<Inventory>,
    val page: Int? = null,
    val total: Int? = null,
)
