/*
 * Collects a Boolean flow and calls onLoadNextPage for each true value, ignoring false.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import kotlinx.coroutines.flow.FlowCollector

private class NextPageTrigger<T>(
    private val onLoadNextPage: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Repeated true emissions each call onLoadNextPage again; duplicates are not filtered
        // here.
        if (value) {
            onLoadNextPage()
        }
    }
}
