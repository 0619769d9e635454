/*
 * Stores the configured employee in SQLDelight through configEmployeeQueries: replace leaves at
 * most one row, and get maps that row to ConfigEmployee or returns null.
 */
package com.example.rensarel.feature.configEmployee.data

import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployee

class SqlDelightConfigEmployeeDao(
    database: RensarelDatabase
) : ConfigEmployeeDao {

    private val queries = database.configEmployeeQueries

    override fun replace(employee: ConfigEmployee?) {
        // The transaction makes clear and insert atomic, so a failed insert rolls back the clear.
        queries.transaction {
            queries.clearConfigEmployee()
            // A null employee leaves the table empty.
            if (employee != null) {
                queries.upsertConfigEmployee(
                    id = employee.id,
                    catalogItemName = employee.catalogItemName,
                    structuralUnitId = employee.structuralUnitId,
                    balanceUnitId = employee.balanceUnitId,
                    nfc = employee.nfc,
                    email = employee.email
                )
            }
        }
    }

    /**
     * executeAsOneOrNull returns null on an empty result and throws on several rows.
     */
    override fun get(): ConfigEmployee? = queries.selectConfigEmployee(::ConfigEmployee).executeAsOneOrNull()

    override fun clear() {
        queries.clearConfigEmployee()
    }
}
