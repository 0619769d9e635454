/*
 * A sealed set of save outcomes, so a when over it must cover Success, NetworkError and
 * BusinessError; only BusinessError carries data, its message string.
 */
package com.example.rensarel.feature.inventory.domain

sealed interface SaveInventoryAccountingObjectRecordsResult {
    data object Success : SaveInventoryAccountingObjectRecordsResult

    data object NetworkError : SaveInventoryAccountingObjectRecordsResult

    class BusinessError(
        val message: String,
    ) : SaveInventoryAccountingObjectRecordsResult
}
