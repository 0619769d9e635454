/*
 * Models loading an inventory's record counters as a success with the counters, a network failure,
 * or a business error with a message.
 */
package com.example.rensarel.feature.inventory.domain

sealed interface GetInventoryRecordCountersResult {
    class Success(
        val counters: InventoryRecordCounters,
    ) : GetInventoryRecordCountersResult

    data object NetworkError : GetInventoryRecordCountersResult

    class BusinessError(
        val message: String,
    ) : GetInventoryRecordCountersResult
}
