/*
 * Keeps a base URL and an optional access token, normalizing both when they are assigned.
 */
package com.example.rensarel.core.network

class NetworkSettings {
    var baseUrl: String = ""
        set(value) {
            // " a.com// " becomes "a.com/"; an empty value yields "/".
            field = value.trim().trimEnd('/') + "/"
        }

    var accessToken: String? = null
        private set

    fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken?.trim()?.takeIf { it.isNotBlank() }
    }

    fun clearAccessToken() {
        accessToken = null
    }
}
