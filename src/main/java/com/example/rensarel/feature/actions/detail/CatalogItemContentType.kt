/*
 * Turns a per-item content-type function into an index-based one, looking up the item at that
 * index in the captured list.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionCatalogItemUiModel

internal class CatalogItemContentType(
    private val contentType: (ActionCatalogItemUiModel) -> Any?,
    private val items: List<ActionCatalogItemUiModel>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
