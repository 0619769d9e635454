package com.example.rensarel.feature.actions.domain

/**
 * Result of fetching a catalog structural unit path: the path on success, a business error
 * message, or a network error.
 */
sealed interface GetActionCatalogStructuralUnitPathResult {
    class Success(val path: ActionCatalogStructuralUnitPath) : GetActionCatalogStructuralUnitPathResult

    class BusinessError(val message: String) : GetActionCatalogStructuralUnitPathResult

    data object NetworkError : GetActionCatalogStructuralUnitPathResult
}
