/*
 * A content-type function that returns null for every catalog item, whatever the item holds.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionCatalogItemUiModel

internal object CatalogItemNullContentType : Function1<ActionCatalogItemUiModel, Any?> {
    override fun invoke(item: ActionCatalogItemUiModel): Any? = null
}
