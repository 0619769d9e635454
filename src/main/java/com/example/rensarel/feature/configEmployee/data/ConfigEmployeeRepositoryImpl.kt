/*
 * Adapts the blocking ConfigEmployeeDao to the suspending repository interface by running each
 * call on Dispatchers.IO, so coroutines on the main thread are not blocked by database work.
 */
package com.example.rensarel.feature.configEmployee.data

import com.example.rensarel.feature.configEmployee.domain.ConfigEmployee
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigEmployeeRepositoryImpl(
    private val dao: ConfigEmployeeDao
) : ConfigEmployeeRepository {

    override suspend fun replace(employee: ConfigEmployee?) {
        withContext(Dispatchers.IO) { dao.replace(employee) }
    }

    override suspend fun get(): ConfigEmployee? {
        return withContext(Dispatchers.IO) { dao.get() }
    }

    override suspend fun clear() {
        withContext(Dispatchers.IO) { dao.clear() }
    }
}
