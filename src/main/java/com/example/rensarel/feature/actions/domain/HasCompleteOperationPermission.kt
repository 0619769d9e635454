package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirements

/**
 * Checks the server permission for completing an action operation.
 */
suspend fun ActionsInteractor.hasCompleteOperationPermission(): Boolean =
    hasActionPermission(ServerPermissionRequirements.CompleteActionOperation)
