/*
 * Binds a click callback to one item as a no-argument function, so invoking it passes that same
 * item to the callback.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionCatalogItemUiModel

internal class CatalogItemClickAction(
    private val onItemClick: (ActionCatalogItemUiModel) -> Unit,
    private val item: ActionCatalogItemUiModel,
) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}
