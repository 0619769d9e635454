/*
 * Maps a row index to the key of the tree row at that index.
 */
package com.example.rensarel.feature.actions.detail

internal class CatalogTreeKey(
    private val key: (CatalogTreeRow) -> Any,
    private val items: List<CatalogTreeRow>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
