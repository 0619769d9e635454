package com.example.rensarel.feature.mainMenu

/**
 * Ignores the item and always returns null, so no key is produced.
 */
internal object MainMenuListNoKey : (Any) -> Any? {

    override fun invoke(item: Any): Any? = null

}
