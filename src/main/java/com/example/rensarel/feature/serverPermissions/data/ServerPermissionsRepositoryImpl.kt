/*
 * Adapts the blocking DAO to the suspending repository contract. Each call runs inside
 * withContext(Dispatchers.IO), so callers on the main dispatcher are not blocked during storage
 * access.
 */
package com.example.rensarel.feature.serverPermissions.data

import com.example.rensarel.feature.serverPermissions.domain.ServerPermission
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirement
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServerPermissionsRepositoryImpl(
    private val dao: ServerPermissionsDao,
) : ServerPermissionsRepository {
    override suspend fun replacePermissions(permissions: List<ServerPermission>) {
        withContext(Dispatchers.IO) {
            dao.replace(permissions)
        }
    }

    override suspend fun clearPermissions() {
        withContext(Dispatchers.IO) {
            dao.clear()
        }
    }

    override suspend fun hasPermission(requirement: ServerPermissionRequirement): Boolean {
        // The DAO's Boolean becomes the result of withContext, which suspends the caller until the
        // IO work completes.
        return withContext(Dispatchers.IO) {
            dao.hasPermission(requirement)
        }
    }
}
