/*
 * Supplies each menu item's own key string as its grid key.
 */
package com.example.rensarel.feature.mainMenu

internal object MainMenuGridItemKey : (MainMenuUiItem) -> String {
    override fun invoke(item: MainMenuUiItem): String = item.key
}
