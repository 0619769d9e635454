/*
 * Calls onLoadNextPage for every true it collects, including repeated trues; false values are
 * ignored.
 */
package com.example.rensarel.feature.inventory.list

import kotlinx.coroutines.flow.FlowCollector

internal class NextPageCollector<T>(
    private val onLoadNextPage: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) onLoadNextPage()
    }
}
