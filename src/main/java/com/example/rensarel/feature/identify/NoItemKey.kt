/*
 * A key function that returns null for every item, whatever it is.
 */
package com.example.rensarel.feature.identify

private object NoItemKey : Function1<Any?, Nothing?> {

    override fun invoke(item: Any?): Nothing? = null
}
