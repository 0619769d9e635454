/*
 * A content-type function that returns null for every tree row.
 */
package com.example.rensarel.feature.actions.detail

internal object CatalogTreeNullContentType : Function1<CatalogTreeRow, Any?> {
    override fun invoke(item: CatalogTreeRow): Any? = null
}
