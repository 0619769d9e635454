/*
 * Draws one list row by looking up the item at an index and rendering its box.
 */
package com.example.rensarel.feature.mainMenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class MainMenuListItemContent(
    private val items: List<MainMenuUiItem>,
) {

    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws.
        val item = items[index]

        MainMenuListItemBox(
            item,
        )
    }

}
