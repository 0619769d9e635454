/*
 * Blocking permission storage that replaces or clears the stored set and checks a requirement; the
 * repository calls it on the IO dispatcher.
 */
package com.example.rensarel.feature.serverPermissions.data

import com.example.rensarel.feature.serverPermissions.domain.ServerPermission
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirement

interface ServerPermissionsDao {
    fun replace(permissions: List<ServerPermission>)
    fun clear()
    fun hasPermission(requirement: ServerPermissionRequirement): Boolean
}
