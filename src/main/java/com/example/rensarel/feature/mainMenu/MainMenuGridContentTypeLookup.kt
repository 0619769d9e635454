/*
 * Maps a grid index to its item's content type using the given per-item function.
 */
package com.example.rensarel.feature.mainMenu

internal class MainMenuGridContentTypeLookup(
    private val contentType: (MainMenuUiItem) -> Any?,
    private val items: List<MainMenuUiItem>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        contentType(items[index])

}
