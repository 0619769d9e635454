/*
 * A key function that returns null for every item it receives.
 */
package com.example.rensarel.feature.actions.list

private object ActionsListNullKey : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null
}
