/*
 * Thin wrapper that forwards each replace, get and clear call unchanged to the injected
 * repository.
 */
package com.example.rensarel.feature.configEmployee.domain

class ConfigEmployeeInteractor(
    private val repository: ConfigEmployeeRepository
) {
    /**
     * A null employee is forwarded as is.
     */
    suspend fun replace(employee: ConfigEmployee?) {
        repository.replace(employee)
    }

    suspend fun get(): ConfigEmployee? {
        return repository.get()
    }

    suspend fun clear() {
        repository.clear()
    }
}
