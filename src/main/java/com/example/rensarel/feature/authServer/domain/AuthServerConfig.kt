package com.example.rensarel.feature.authServer.domain

class AuthServerConfig(
    val protocol: AuthProtocol,
    val host: String,
    val port: Int
) {
    val baseUrl: String get() = "${protocol.scheme}${host.trim().trimEnd(*charArrayOf())}:${port}"
}
