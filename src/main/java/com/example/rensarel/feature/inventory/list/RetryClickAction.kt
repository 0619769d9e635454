/*
 * Function object that forwards retry clicks to the state's onRetryClick.
 */
package com.example.rensarel.feature.inventory.list

private class RetryClickAction(private val state: InventoryListState) : () -> Unit {
    override fun invoke() = state.onRetryClick()
}
