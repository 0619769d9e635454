/*
 * Maps a list index to a content type by applying contentType to items[index]; an index outside
 * items throws.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import kotlin.jvm.functions.Function1

internal class ItemContentTypeAt<T>(
    private val contentType: Function1<T?, Any?>,
    private val items: List<T?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
