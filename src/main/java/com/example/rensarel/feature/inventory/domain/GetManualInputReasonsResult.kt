/*
 * Models loading the manual input reasons as a success with the list, a network failure, or a
 * business error with a message.
 */
package com.example.rensarel.feature.inventory.domain

sealed interface GetManualInputReasonsResult {
    class Success(
        val reasons: List<ManualInputReason>,
    ) : GetManualInputReasonsResult

    data object NetworkError : GetManualInputReasonsResult

    class BusinessError(
        val message: String,
    ) : GetManualInputReasonsResult
}
