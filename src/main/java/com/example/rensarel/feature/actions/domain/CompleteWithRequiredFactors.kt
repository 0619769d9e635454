package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirements
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Checks run in order: NFC permission, PIN permission, PIN validation, then completion. The first
 * failure is returned.
 */
suspend fun ActionsInteractor.completeWithRequiredFactors(
    evidence: ActionCompletionEvidence,
    pinCodeInput: PinCodeValidationInput?,
    actionDetail: ActionDetail,
): CompleteActionResult {

    return coroutineScope {
        // Permission checks for missing factors run in parallel
        val nfcPermissionCheckDeferred = if (!evidence.nfcPassed) {
            async { hasActionPermission(ServerPermissionRequirements.CompleteActionWithoutNfc) }
        } else {
            null
        }

        val pinPermissionCheckDeferred = if (pinCodeInput == null) {
            async { hasActionPermission(ServerPermissionRequirements.CompleteActionWithoutPinCode) }
        } else {
            null
        }

        // A null deferred means the factor was supplied, so no permission is needed.
        val canWithoutNfc = nfcPermissionCheckDeferred?.await() ?: true
        if (!canWithoutNfc) {
            // The PIN check is no longer needed; cancelling it keeps coroutineScope from waiting
            // on it.
            pinPermissionCheckDeferred?.cancel()
            return@coroutineScope CompleteActionResult.NfcRequired
        }

        val canWithoutPin = pinPermissionCheckDeferred?.await() ?: true
        if (!canWithoutPin) {
            return@coroutineScope CompleteActionResult.PinCodeRequired
        }

        // Validation happens before completion, so a rejected PIN never completes the action.
        if (pinCodeInput != null) {
            when (
                val result = repository.validatePinCode(
                    employeeId = pinCodeInput.employeeId,
                    pinCode = pinCodeInput.pinCode,
                )
            ) {
                ValidatePinCodeResult.Success -> Unit
                is ValidatePinCodeResult.BusinessError -> {
                    return@coroutineScope CompleteActionResult.PinCodeError(result.message)
                }

                ValidatePinCodeResult.NetworkError -> {
                    return@coroutineScope CompleteActionResult.NetworkError
                }
            }
        }

        return@coroutineScope repository.completeActionById(
            actionDetail,
            ActionStatus.COMPLETED,
        ).toCompleteActionResult()
    }
}
