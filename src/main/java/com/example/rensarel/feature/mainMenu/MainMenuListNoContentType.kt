package com.example.rensarel.feature.mainMenu

/**
 * Ignores the item and always returns null, so no content type is produced.
 */
internal object MainMenuListNoContentType : (Any) -> Any? {

    override fun invoke(item: Any): Any? = null

}
