package com.example.rensarel.feature.actions.domain

/**
 * Result of fetching a catalog location path: the path on success, a business error message, or a
 * network error.
 */
sealed interface GetActionCatalogLocationPathResult {
    class Success(val path: ActionCatalogLocationPath) : GetActionCatalogLocationPathResult

    class BusinessError(val message: String) : GetActionCatalogLocationPathResult

    data object NetworkError : GetActionCatalogLocationPathResult
}
