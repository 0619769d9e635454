package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail

/**
 * Result of loading one action's detail: the ActionDetail on success, a business error message, or
 * a network error.
 */
sealed interface GetActionResult {
    class Success(
        val actionDetail: ActionDetail,
    ) : GetActionResult

    class BusinessError(
        val message: String,
    ) : GetActionResult

    data object NetworkError : GetActionResult
}
