/*
 * Replaces stored permissions with the set mapped from a server permissions response to domain
 * form.
 */
package com.example.rensarel.feature.authUser.data

import com.example.rensarel.core.network.serverPermissions.ServerPermissionsDto

internal suspend fun AuthUserRepositoryImpl.replacePermissions(
    serverPermissions: ServerPermissionsDto,
) {
    serverPermissionsInteractor.replacePermissions(serverPermissions.toDomainPermissions())
}
