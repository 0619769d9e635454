/*
 * Collects a Boolean flow and calls the load-next-page callback once for each true value, ignoring
 * false.
 */
package com.example.rensarel.feature.actions.list

import kotlinx.coroutines.flow.FlowCollector

class LoadNextPageCollector(
    private val onLoadNextPage: () -> Unit
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) onLoadNextPage()
    }
}
