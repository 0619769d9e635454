/*
 * Collects a Boolean flow and calls onLoadNextPage once for every true emitted, while each false
 * value does nothing.
 */
package com.example.rensarel.feature.actions.detail

import kotlinx.coroutines.flow.FlowCollector

internal class LoadNextPageCollector(
    private val onLoadNextPage: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) onLoadNextPage()
    }
}
