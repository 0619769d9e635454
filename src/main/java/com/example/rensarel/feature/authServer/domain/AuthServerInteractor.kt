/*
 * Applies a server config through the repository: configure sets the base URL, fetches the
 * directory settings and saves the config only when that fetch succeeds. getSavedConfig reapplies
 * a stored config's base URL before returning it.
 */
package com.example.rensarel.feature.authServer.domain

class AuthServerInteractor(
    private val repository: AuthServerRepository
) {
    suspend fun configure(config: AuthServerConfig): ConfigureAuthServerResult {
        repository.setBaseUrl(config)
        val result = repository.fetchActiveDirectoryUse()
        // Both error cases leave the saved config untouched, but every result is still returned.
        when (result) {
            is ConfigureAuthServerResult.Success -> repository.saveConfig(config)
            is ConfigureAuthServerResult.BusinessError -> Unit
            ConfigureAuthServerResult.NetworkError -> Unit
        }
        return result
    }

    suspend fun getSavedConfig(): AuthServerConfig? {
        val config = repository.getConfig() ?: return null
        repository.setBaseUrl(config)
        return config
    }

    suspend fun clearConfigExceptHostPort() {
        repository.clearConfigExceptHostPort()
    }
}
