/*
 * Keeps the server permission list in a local database through generated queries. replace wipes
 * the table and writes the new list inside one transaction, while clear wipes it alone.
 * hasPermission counts rows matching a model and action pair.
 */
package com.example.rensarel.feature.serverPermissions.data

import com.example.rensarel.core.database.ServerPermissionsQueries
import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.feature.serverPermissions.domain.ServerPermission
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirement

class SqlDelightServerPermissionsDao(
    database: RensarelDatabase
) : ServerPermissionsDao {

    private val queries: ServerPermissionsQueries = database.serverPermissionsQueries

    override fun replace(permissions: List<ServerPermission>) {
        // The clear and the inserts share one transaction, so a failing insert rolls back the
        // clear too, and the old list stays.
        queries.transaction {
            queries.clearServerPermissions()
            permissions.forEach { permission ->
                queries.upsertServerPermission(
                    id = permission.id,
                    model = permission.model,
                    action = permission.action
                )
            }
        }
    }

    override fun clear() {
        queries.clearServerPermissions()
    }

    override fun hasPermission(requirement: ServerPermissionRequirement): Boolean {
        // Returns true when at least one row matches; after clear, every requirement returns
        // false.
        return queries
            .hasServerPermission(
                model = requirement.model,
                action = requirement.action
            )
            .executeAsOne() > 0
    }
}
