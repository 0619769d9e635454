/*
 * Gives the key for a list position by applying the given key function to the item there.
 */
package com.example.rensarel.feature.actions.list

import com.example.rensarel.ui.model.ActionMenuItemUiModel

private class ActionsListKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<ActionMenuItemUiModel>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items[index])
}
