/*
 * Maps an index to the content type of items[index], so an out-of-range index throws.
 */
package com.example.rensarel.feature.identify

private class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
