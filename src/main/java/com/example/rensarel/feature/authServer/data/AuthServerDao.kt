/*
 * Contract for storing, reading and partly clearing the single saved auth server configuration.
 */
package com.example.rensarel.feature.authServer.data

import com.example.rensarel.feature.authServer.domain.AuthServerConfig

interface AuthServerDao {
    fun save(config: AuthServerConfig)

    fun get(): AuthServerConfig?

    fun clearExceptHostPort()
}
