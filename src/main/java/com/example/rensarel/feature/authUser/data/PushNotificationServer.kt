/*
 * Sends push token registration and deletion to the backend through PushTokenControllerApi, but
 * only for tokens whose platform is APNS_IOS. A null token or any other platform makes both
 * methods return without a request. Registration maps the domain environment to the lowercase
 * strings in the companion and sends the caller's deviceId along with the token value.
 */
package com.example.rensarel.feature.authUser.data

import com.example.rensarel.core.network.pushToken.DeletePushTokenDto
import com.example.rensarel.core.network.pushToken.PushTokenControllerApi
import com.example.rensarel.core.network.pushToken.RegisterPushTokenDto
import com.example.rensarel.feature.authUser.domain.PushNotificationEnvironment
import com.example.rensarel.feature.authUser.domain.PushNotificationPlatform
import com.example.rensarel.feature.authUser.domain.PushNotificationToken

class PushNotificationServer(
    private val pushTokenControllerApi: PushTokenControllerApi
) {
    suspend fun registerToken(
        deviceId: String,
        token: PushNotificationToken?
    ) {
        if (token?.platform != PushNotificationPlatform.APNS_IOS) return

        // Trims the version, so " 2.1 " becomes "2.1". A null or blank version returns from
        // registerToken itself, so nothing is sent.
        val appVersion = token.appVersion?.trim().orEmpty().ifBlank { return }
        val environment = when (token.environment) {
            PushNotificationEnvironment.SANDBOX -> SANDBOX_ENVIRONMENT
            PushNotificationEnvironment.PRODUCTION -> PRODUCTION_ENVIRONMENT
            // A token with no environment is also dropped without a request.
            null -> return
        }

        pushTokenControllerApi.registerToken(
            RegisterPushTokenDto(
                platform = IOS_PLATFORM,
                token = token.value,
                appVersion = appVersion,
                deviceId = deviceId,
                environment = environment
            )
        )
    }

    suspend fun deleteToken(token: PushNotificationToken?) {
        if (token?.platform != PushNotificationPlatform.APNS_IOS) return

        pushTokenControllerApi.deleteToken(
            DeletePushTokenDto(token = token.value)
        )
    }

    private companion object {
        const val IOS_PLATFORM = "ios"
        const val SANDBOX_ENVIRONMENT = "sandbox"
        const val PRODUCTION_ENVIRONMENT = "production"
    }
}
