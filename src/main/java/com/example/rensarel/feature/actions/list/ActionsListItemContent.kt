/*
 * Draws one action row of a lazy list by index, and wires a click that passes that item's id to
 * the given callback.
 */
package com.example.rensarel.feature.actions.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.rensarel.ui.model.ActionMenuItemUiModel

private class ActionsListItemContent(
    private val items: List<ActionMenuItemUiModel>,
    private val onActionClick: (String) -> Unit
) {

    @Composable
    fun LazyItemScope.Item(index: Int) {
        val model = items[index]
        // Keyed on both the callback and the model, so the click lambda is rebuilt only when
        // either one changes.
        val onClick = remember(onActionClick, model) {
            { onActionClick(model.id) }
        }
        ActionItem(
            action = model,
            onClick = onClick
        )
    }
}
