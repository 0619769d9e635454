package com.example.rensarel.feature.inventory.list

/**
 * A single shared instance, so every caller passes the same function object.
 */
private object NoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null // all items share one content type
}
