package com.example.rensarel.feature.actions.domain

/**
 * Result of loading the system settings for an action type. Success can hold null settings, which
 * is a separate case from the two error cases.
 */
sealed interface GetActionSystemSettingsResult {
    class Success(val settings: ActionSystemSettings?) : GetActionSystemSettingsResult

    class BusinessError(val message: String) : GetActionSystemSettingsResult

    data object NetworkError : GetActionSystemSettingsResult
}
