/*
 * Calls onLoadNextPage for each true that the collected flow emits and ignores false, so repeated
 * trues load repeatedly.
 */
package com.example.rensarel.feature.accountingObjects.list

import kotlinx.coroutines.flow.FlowCollector

internal class AccountingObjectsListLoadNextPageCollector(
    private val onLoadNextPage: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) onLoadNextPage()
    }
}
