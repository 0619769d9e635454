/*
 * Backs the auth server DAO with generated SQL queries from the app database. A config is written
 * as the protocol enum name plus host, with the port widened to Long. mapToConfig reads it back
 * and reverses both conversions.
 */
package com.example.rensarel.feature.authServer.data

import com.example.rensarel.core.database.AuthServerQueries
import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.feature.authServer.domain.AuthProtocol
import com.example.rensarel.feature.authServer.domain.AuthServerConfig

class AuthServerDaoImpl(database: RensarelDatabase) : AuthServerDao {

    private val queries: AuthServerQueries = database.authServerQueries

    override fun save(config: AuthServerConfig) {
        queries.upsertAuthServer(
            protocol = config.protocol.name,
            host = config.host,
            port = config.port.toLong(),
        )
    }

    /**
     * executeAsOneOrNull yields null when no row is stored.
     */
    override fun get(): AuthServerConfig? =
        queries.selectAuthServer(::mapToConfig).executeAsOneOrNull()

    override fun clearExceptHostPort() {
        queries.clearAuthServerExceptHostPort()
    }

    // A missing protocol falls back to HTTPS
    private fun mapToConfig(
        protocol: String?,
        host: String,
        port: Long,
    ): AuthServerConfig {
        // The stored name must match an AuthProtocol constant exactly, because valueOf throws on
        // any other string.
        val protocolEnum = protocol?.let { AuthProtocol.valueOf(it) } ?: AuthProtocol.Https
        return AuthServerConfig(protocolEnum, host, port.toInt())
    }
}
