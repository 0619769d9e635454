/*
 * Suspending storage contract to replace, read or clear a nullable employee configuration.
 */
package com.example.rensarel.feature.configEmployee.domain

interface ConfigEmployeeRepository {

    suspend fun replace(employee: ConfigEmployee?)

    suspend fun get(): ConfigEmployee?

    suspend fun clear()
}
