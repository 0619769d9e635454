/*
 * Supplies each menu item's own key string as its list key.
 */
package com.example.rensarel.feature.mainMenu

internal object MainMenuListItemKey : (MainMenuUiItem) -> String {
    override fun invoke(item: MainMenuUiItem): String = item.key
}
