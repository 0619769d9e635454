/*
 * Enumerates the http and https schemes and strips either of them from host text the user enters.
 */
package com.example.rensarel.feature.authServer.domain

enum class AuthProtocol(val scheme: String) {
    Http("http://"),
    Https("https://");

    val prefix: String get() = scheme

    companion object {
        fun normalizeHost(value: String): String =
            entries.fold(value.trim()) { acc, p -> acc.removePrefix(p.prefix) }.trimEnd(*charArrayOf())
    }
}
