/*
 * Function object that asks the state holder to load the next page.
 */
package com.example.rensarel.feature.inventory.list

private class LoadNextPageAction(private val state: InventoryListState) : () -> Unit {
    override fun invoke() = state.onLoadNextPage()
}
