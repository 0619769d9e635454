/*
 * Pairs a catalog item with its nesting depth and its expand and child-loading flags for one tree
 * row.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionCatalogItemUiModel

internal data class CatalogTreeRow(
    val item: ActionCatalogItemUiModel,
    val depth: Int,
    val isExpanded: Boolean,
    val isLoadingChildren: Boolean
)
