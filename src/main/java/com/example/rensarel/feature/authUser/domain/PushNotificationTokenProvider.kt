package com.example.rensarel.feature.authUser.domain

interface PushNotificationTokenProvider {
    /**
     * Returns the current push token for this device, or null when none can be had.
     */
    suspend fun getToken(): PushNotificationToken?

    /**
     * Non-blocking read of the cached token, or null if none is available.
     */
    fun getCachedToken(): PushNotificationToken?

    /**
     * Clears any cached token state.
     */
    suspend fun clearToken()
}
