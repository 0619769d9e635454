package com.example.rensarel.feature.actions.domain

/**
 * Result of loading a page of action records: the page, a business error message, or a network
 * error.
 */
sealed interface GetActionRecordsResult {
    class Success(val page: ActionRecordsPage) : GetActionRecordsResult

    class BusinessError(val message: String) : GetActionRecordsResult

    data object NetworkError : GetActionRecordsResult
}
