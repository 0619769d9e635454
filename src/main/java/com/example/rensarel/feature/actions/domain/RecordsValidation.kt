package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail

/**
 * Only the non-empty-records check runs here; its result is returned unchanged.
 */
suspend fun ActionsInteractor.recordsValidation(
    detail: ActionDetail,
): CompleteActionResult? {
    return validateRecordsNotEmpty(detail)
}
