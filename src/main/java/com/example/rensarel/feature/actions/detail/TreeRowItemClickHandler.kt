/*
 * Binds a tree row to an item click callback, delivering row.item to it whenever the no-argument
 * handler runs.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionCatalogItemUiModel

private class TreeRowItemClickHandler(
    private val onItemClick: (ActionCatalogItemUiModel) -> Unit,
    private val row: CatalogTreeRow,
) : () -> Unit {
    override fun invoke() = onItemClick(row.item)
}
