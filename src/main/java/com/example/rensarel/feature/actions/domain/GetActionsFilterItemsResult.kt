package com.example.rensarel.feature.actions.domain

/**
 * Result of loading a page of filter options: the page, a business error message, or a network
 * error.
 */
sealed interface GetActionsFilterItemsResult {
    class Success(val page: ActionsFilterItemsPage) : GetActionsFilterItemsResult

    class BusinessError(val message: String) : GetActionsFilterItemsResult

    data object NetworkError : GetActionsFilterItemsResult
}
