/*
 * One page of catalog items with nullable page and total values.
 */
package com.example.rensarel.feature.actions.domain

data class ActionCatalogItemsPage(
    val items: List<ActionCatalogItem>,
    val page: Int?,
    val total: Int?,
)
