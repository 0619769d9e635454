/*
 * Holds the state of a catalog picker sheet for one document field: the search query, the paged
 * item list, the current selection, which items are expanded, child lists keyed by parent id, and
 * loading and error flags.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionCatalogItemUiModel
import com.example.rensarel.ui.model.ActionDocumentFieldUi

/**
 * A fresh sheet starts on page 0 with no items, an unknown total (null) and hasNextPage set to
 * true.
 */
data class CatalogSheetState(
    val field: ActionDocumentFieldUi,
    val title: String,
    val searchQuery: String = "",
    val items: List<ActionCatalogItemUiModel> = emptyList(),
    val selectedItemId: String? = null,
    val selectedItem: ActionCatalogItemUiModel? = null,
    val expandedItemIds: Set<String> = emptySet(),
    val childItemsByParentId: Map<String, List<ActionCatalogItemUiModel>> = emptyMap(),
    val loadingChildrenItemIds: Set<String> = emptySet(),
    val page: Int = 0,
    val total: Int? = null,
    val hasNextPage: Boolean = true,
    val isLoading: Boolean = false,
    val isLoadingNextPage: Boolean = false,
    val errorMessage: String? = null
)
