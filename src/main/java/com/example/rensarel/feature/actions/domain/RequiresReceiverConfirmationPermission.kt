package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirements

/**
 * Checks the server permission for requiring receiver confirmation on actions.
 */
suspend fun ActionsInteractor.requiresReceiverConfirmationPermission(): Boolean =
    hasActionPermission(ServerPermissionRequirements.RequireActionReceiverConfirmation)
