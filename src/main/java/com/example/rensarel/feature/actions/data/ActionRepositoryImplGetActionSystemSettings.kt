/*
 * Loads the settings for one action type from the remote API and wraps the domain model, or the
 * mapped error, in a result.
 */
package com.example.rensarel.feature.actions.data

import com.example.rensarel.feature.actions.domain.ActionSystemSettings
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.GetActionSystemSettingsResult

internal suspend fun ActionRepositoryImpl.getActionSystemSettingsResult(
    actionType: ActionType?,
): GetActionSystemSettingsResult {
    // A null type yields success with no settings and sends no request.
    if (actionType == null) return GetActionSystemSettingsResult.Success(null)

    prepareOnlineRequest()

    // Errors thrown while fetching or mapping become failure results, while a missing matching
    // entry still counts as success with null.
    return runCatching {
        actionSystemSettingsControllerApi
            .getSettings()
            .list
            .actualSettingsFor(actionType)
            ?.toDomain()
    }.fold(
        onSuccess = { settings ->
            GetActionSystemSettingsResult.Success(settings)
        },
        onFailure = { error -> error.toGetActionSystemSettingsResult() },
    )
}
