/*
 * Maps a list index to a key by applying key to items[index]; out-of-range indexes throw.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import kotlin.jvm.functions.Function1

internal class ItemKeyAt<T>(
    private val key: Function1<T?, Any>,
    private val items: List<T?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
