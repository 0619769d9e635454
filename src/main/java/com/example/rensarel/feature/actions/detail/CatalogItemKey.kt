/*
 * Turns a per-item key function into an index-based one, returning the key of the item at the
 * given index.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionCatalogItemUiModel

internal class CatalogItemKey(
    private val key: (ActionCatalogItemUiModel) -> Any,
    private val items: List<ActionCatalogItemUiModel>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
