/*
 * Implements the auth server repository on top of local storage, the network settings and the
 * remote controller API. Storage calls move to the IO dispatcher and delegate straight to the DAO.
 * setBaseUrl only writes the config's base URL into NetworkSettings and does no I/O of its own.
 * fetchActiveDirectoryUse maps the API response to the domain model and folds any failure into a
 * typed result instead of throwing.
 */
package com.example.rensarel.feature.authServer.data

import com.example.rensarel.core.network.ApiBusinessException
import com.example.rensarel.core.network.NetworkSettings
import com.example.rensarel.core.network.authServer.AuthServerControllerApi
import com.example.rensarel.core.network.authServer.UseActiveDirectoryResponse
import com.example.rensarel.feature.authServer.domain.ActiveDirectoryUse
import com.example.rensarel.feature.authServer.domain.AuthServerConfig
import com.example.rensarel.feature.authServer.domain.AuthServerRepository
import com.example.rensarel.feature.authServer.domain.ConfigureAuthServerResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthServerRepositoryImpl(
    private val authServerDao: AuthServerDao,
    private val authServerControllerApi: AuthServerControllerApi,
    private val networkSettings: NetworkSettings,
) : AuthServerRepository {

    override suspend fun saveConfig(config: AuthServerConfig) = withContext(Dispatchers.IO) {
        authServerDao.save(config)
    }

    override suspend fun getConfig(): AuthServerConfig? = withContext(Dispatchers.IO) {
        authServerDao.get()
    }

    override suspend fun clearConfigExceptHostPort() = withContext(Dispatchers.IO) {
        authServerDao.clearExceptHostPort()
    }

    override fun setBaseUrl(config: AuthServerConfig) {
        networkSettings.baseUrl = config.baseUrl
    }

    override suspend fun fetchActiveDirectoryUse(): ConfigureAuthServerResult =
        withContext(Dispatchers.IO) {
            runCatching {
                authServerControllerApi.getUseActiveDirectory().toDomain()
            }.fold(
                onSuccess = { ConfigureAuthServerResult.Success(it) },
                onFailure = { it.toConfigureAuthServerResult() },
            )
        }

    private fun UseActiveDirectoryResponse.toDomain(): ActiveDirectoryUse =
        ActiveDirectoryUse(
            extended = extended,
            errorCode = errorCode,
            use = use,
            domains = domains,
        )

    /**
     * An ApiBusinessException keeps its message as a BusinessError; every other throwable becomes
     * NetworkError with no detail.
     */
    private fun Throwable.toConfigureAuthServerResult(): ConfigureAuthServerResult =
        if (this is ApiBusinessException) ConfigureAuthServerResult.BusinessError(message)
        else ConfigureAuthServerResult.NetworkError
}
