/*
 * Abstracts the directory fetch and config storage; setBaseUrl is the only member that does not
 * suspend.
 */
package com.example.rensarel.feature.authServer.domain

interface AuthServerRepository {
    fun setBaseUrl(config: AuthServerConfig)
    suspend fun fetchActiveDirectoryUse(): ConfigureAuthServerResult
    suspend fun saveConfig(config: AuthServerConfig)
    suspend fun getConfig(): AuthServerConfig?
    suspend fun clearConfigExceptHostPort()
}
