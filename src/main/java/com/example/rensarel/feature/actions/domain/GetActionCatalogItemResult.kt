package com.example.rensarel.feature.actions.domain

/**
 * Result of loading one catalog item: the item itself, a business error message, or a network
 * error.
 */
sealed interface GetActionCatalogItemResult {
    class Success(val item: ActionCatalogItem) : GetActionCatalogItemResult

    class BusinessError(val message: String) : GetActionCatalogItemResult

    data object NetworkError : GetActionCatalogItemResult
}
