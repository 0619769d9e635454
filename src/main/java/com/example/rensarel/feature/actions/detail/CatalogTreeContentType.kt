/*
 * Maps a row index to the content type of the tree row at that index, using the given function.
 */
package com.example.rensarel.feature.actions.detail

internal class CatalogTreeContentType(
    private val contentType: (CatalogTreeRow) -> Any?,
    private val items: List<CatalogTreeRow>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
