package com.example.rensarel.feature.actions.domain

/**
 * Result of loading a page of catalog items: the page, a business error message, or a network
 * error.
 */
sealed interface GetActionCatalogItemsResult {
    class Success(val page: ActionCatalogItemsPage) : GetActionCatalogItemsResult

    class BusinessError(val message: String) : GetActionCatalogItemsResult

    data object NetworkError : GetActionCatalogItemsResult
}
