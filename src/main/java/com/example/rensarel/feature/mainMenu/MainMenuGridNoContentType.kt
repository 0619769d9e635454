package com.example.rensarel.feature.mainMenu

/**
 * Ignores its argument and always returns null, so no content type is supplied.
 */
internal object MainMenuGridNoContentType : (Any) -> Any? {

    override fun invoke(item: Any): Any? = null

}
