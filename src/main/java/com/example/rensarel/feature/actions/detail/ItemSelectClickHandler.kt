/*
 * Binds one catalog item to an item callback, so that each no-argument click delivers that same
 * item to it.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionCatalogItemUiModel

private class ItemSelectClickHandler(
    private val onItemClick: (ActionCatalogItemUiModel) -> Unit,
    private val item: ActionCatalogItemUiModel,
) : () -> Unit {
    override fun invoke() = onItemClick(item)
}
