package com.example.rensarel.feature.mainMenu

/**
 * Ignores the item and always returns null, so no key is produced.
 */
private object MainMenuListNoKey : (Any) -> Any? {

    override fun invoke(item: Any): Any? = null

}
