/*
 * Defines the suspend contract the interactor calls for replacing, clearing and checking stored
 * permissions.
 */
package com.example.rensarel.feature.serverPermissions.domain

interface ServerPermissionsRepository {
    suspend fun replacePermissions(permissions: List<ServerPermission>)

    suspend fun clearPermissions()

    suspend fun hasPermission(requirement: ServerPermissionRequirement): Boolean
}
