/*
 * Maps a list index to the key function's result for that item.
 */
package com.example.rensarel.feature.mainMenu

internal class MainMenuListKeyLookup(
    private val key: (MainMenuUiItem) -> Any,
    private val items: List<MainMenuUiItem>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any =
        key(items[index])

}
