/*
 * Forwards each call to the repository unchanged, adding nothing but suspend entry points.
 * canViewAccountingObjects is hasPermission fixed to the accountingObject READ requirement.
 */
package com.example.rensarel.feature.serverPermissions.domain

class ServerPermissionsInteractor(
    private val repository: ServerPermissionsRepository
) {
    suspend fun replacePermissions(permissions: List<ServerPermission>) {
        repository.replacePermissions(permissions)
    }

    suspend fun clearPermissions() {
        repository.clearPermissions()
    }

    suspend fun hasPermission(requirement: ServerPermissionRequirement): Boolean {
        return repository.hasPermission(requirement)
    }

    suspend fun canViewAccountingObjects(): Boolean {
        return hasPermission(ServerPermissionRequirements.ViewAccountingObjects)
    }
}
