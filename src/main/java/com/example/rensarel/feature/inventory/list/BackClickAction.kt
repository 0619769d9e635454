/*
 * No-argument function object that forwards to the state's onBackClick.
 */
package com.example.rensarel.feature.inventory.list

private class BackClickAction(private val state: InventoryListState) : () -> Unit {
    override fun invoke() = state.onBackClick()
}
