/*
 * Gives the content type for a list position by applying the given function to the item there.
 */
package com.example.rensarel.feature.actions.list

import com.example.rensarel.ui.model.ActionMenuItemUiModel

private class ActionsListContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<ActionMenuItemUiModel>
) : (Int) -> Any? {

    /**
     * An index outside the items list throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
