/*
 * Binds a tree row to a toggle callback; each no-argument call reads row.item at that moment and
 * passes it to the callback.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionCatalogItemUiModel

private class TreeItemToggleHandler(
    private val onTreeItemToggleClick: (ActionCatalogItemUiModel) -> Unit,
    private val row: CatalogTreeRow,
) : () -> Unit {
    override fun invoke() = onTreeItemToggleClick(row.item)
}
