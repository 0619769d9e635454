/*
 * Turns a Boolean flow into record page loads: each true emission calls onLoadNextRecordsPage
 * once, repeated trues load again, and false is ignored.
 */
package com.example.rensarel.feature.actions.detail

import kotlinx.coroutines.flow.FlowCollector

internal class LoadNextRecordsPageCollector(
    private val onLoadNextRecordsPage: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            onLoadNextRecordsPage()
        }
    }
}
