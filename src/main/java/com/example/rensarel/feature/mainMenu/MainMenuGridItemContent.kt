/*
 * Draws one grid cell by looking up the item at an index and rendering its box in the held layout
 * mode.
 */
package com.example.rensarel.feature.mainMenu

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal class MainMenuGridItemContent(
    private val items: List<MainMenuUiItem>,
    private val mode: MainMenuState.MenuLayoutMode,
) {

    @Composable
    fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
    ) {
        // An index outside items throws.
        val item = items[index]

        MainMenuGridItemBox(
            item,
            mode,
        )
    }

}
