/*
 * Adapts an item-based span function to the grid's index-based span callback, passing the scope
 * through.
 */
package com.example.rensarel.feature.mainMenu

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class MainMenuGridSpanLookup(
    private val span: (LazyGridItemSpanScope, MainMenuUiItem) -> GridItemSpan,
    private val items: List<MainMenuUiItem>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    /**
     * An index outside items throws.
     */
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = span(scope, items[index])

}
