/*
 * Holds the catalog picker for one document field: search results paged by page and total, tree
 * children loaded per parent with their expanded and loading ids, and the chosen item, all
 * replaced through copy by ActionDetailComponent.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.feature.actions.domain.ActionCatalogItem
import com.example.rensarel.feature.actions.domain.ActionDocumentField

/**
 * selectedItem keeps the title of the chosen id, so confirming needs no further lookup.
 */
data class ActionDetailComponentCatalogSheetState(
    val field: ActionDocumentField,
    val title: String,
    val searchQuery: String = "",
    val items: List<ActionCatalogItem> = emptyList(),
    val selectedItemId: String? = null,
    val selectedItem: ActionCatalogItem? = null,
    val expandedItemIds: Set<String> = emptySet(),
    val childItemsByParentId: Map<String, List<ActionCatalogItem>> = emptyMap(),
    val loadingChildrenItemIds: Set<String> = emptySet(),
    val page: Int = 0,
    val total: Int? = null,
    val hasNextPage: Boolean = true,
    val isLoading: Boolean = false,
    val isLoadingNextPage: Boolean = false,
    val errorMessage: String? = null,
)
