/*
 * Replaces the stored employee with the response's employee mapped to domain; a null employee
 * passes through as null.
 */
package com.example.rensarel.feature.authUser.data

import com.example.rensarel.core.network.serverPermissions.ServerPermissionsDto

internal suspend fun AuthUserRepositoryImpl.replaceEmployee(
    serverPermissions: ServerPermissionsDto,
) {
    configEmployeeInteractor.replace(serverPermissions.employee?.toDomain())
}
