/*
 * One page of accounting object records, with optional page number and total.
 */
package com.example.rensarel.feature.inventory.domain

class InventoryAccountingObjectRecordsPage(
    val items: List<InventoryAccountingObjectRecord>,
    val page: Int? = null,
    val total: Int? = null,
)
