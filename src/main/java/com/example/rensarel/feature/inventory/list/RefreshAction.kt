/*
 * Function object that forwards a refresh request to the state holder.
 */
package com.example.rensarel.feature.inventory.list

private class RefreshAction(private val state: InventoryListState) : () -> Unit {
    override fun invoke() = state.onRefresh()
}
