/*
 * Maps a catalog item to its id field; as an object, one instance is shared by every caller.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionCatalogItemUiModel

internal object ItemIdGetter : (ActionCatalogItemUiModel) -> String {
    override fun invoke(item: ActionCatalogItemUiModel): String = item.id
}
