/*
 * Maps an index to the key that key gives for items[index]; an out-of-range index throws.
 */
package com.example.rensarel.feature.identify

private class ItemKeyAt(private val key: Function1<Any?, Any?>, private val items: List<Any?>) :
    Function1<Int, Any?> {

    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
