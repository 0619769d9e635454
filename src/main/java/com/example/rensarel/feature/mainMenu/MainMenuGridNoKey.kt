package com.example.rensarel.feature.mainMenu

/**
 * Ignores its argument and always returns null, so no key is supplied.
 */
internal object MainMenuGridNoKey : (Any) -> Any? {

    override fun invoke(item: Any): Any? = null

}
