/*
 * Outcome of configuring a server: decoded directory settings, an error message, or a
 * parameterless network failure.
 */
package com.example.rensarel.feature.authServer.domain

sealed interface ConfigureAuthServerResult {
    class Success(val activeDirectoryUse: ActiveDirectoryUse) : ConfigureAuthServerResult
    class BusinessError(val message: String) : ConfigureAuthServerResult
    data object NetworkError : ConfigureAuthServerResult
}
