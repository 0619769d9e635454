/*
 * Supplies the Android push token: getToken registers the device with Firebase Messaging, wraps
 * the trimmed Firebase installation ID as a FIREBASE_ANDROID token and stores it in the shared
 * PushNotificationTokenRegistry. getCachedToken reads that entry back, and clearToken empties it
 * before unregistering.
 */
package com.example.rensarel.feature.authUser.data

import com.example.rensarel.feature.authUser.domain.PushNotificationPlatform
import com.example.rensarel.feature.authUser.domain.PushNotificationToken
import com.example.rensarel.feature.authUser.domain.PushNotificationTokenProvider
import com.example.rensarel.feature.authUser.domain.PushNotificationTokenRegistry
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

internal class AndroidPushNotificationTokenProvider : PushNotificationTokenProvider {
    override fun getCachedToken(): PushNotificationToken? {
        return PushNotificationTokenRegistry.get(PushNotificationPlatform.FIREBASE_ANDROID)
    }

    override suspend fun getToken(): PushNotificationToken? {
        // Exceptions from the Firebase calls are swallowed and become a null result.
        return runCatching {
            val messaging = FirebaseMessaging.getInstance()
            // clearToken turns auto-init off again.
            messaging.isAutoInitEnabled = true

            val deviceRegistered = messaging.register().awaitSuccess()
            // Failed registration, or an installation ID that is missing or blank after trimming,
            // yields null and leaves the registry unchanged.
            val token = if (deviceRegistered) {
                FirebaseInstallations.getInstance()
                    .id
                    .awaitOrNull()
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
                    ?.let { installationId ->
                        PushNotificationToken(
                            value = installationId,
                            platform = PushNotificationPlatform.FIREBASE_ANDROID
                        )
                    }
            } else {
                null
            }

            token?.also(PushNotificationTokenRegistry::set)
        }.getOrNull()
    }

    override suspend fun clearToken() {
        // The cache is cleared first, so getCachedToken returns null even when unregistering
        // fails; errors from the calls below are ignored.
        PushNotificationTokenRegistry.clear(PushNotificationPlatform.FIREBASE_ANDROID)
        runCatching {
            val messaging = FirebaseMessaging.getInstance()
            messaging.isAutoInitEnabled = false
            messaging.unregister().awaitOrNull()
        }
    }
}
