/*
 * A device push token value, with its platform and an optional app version and APNs environment.
 */
package com.example.rensarel.feature.authUser.domain

class PushNotificationToken(
    val value: String,
    val platform: PushNotificationPlatform,
    val appVersion: String? = null,
    val environment: PushNotificationEnvironment? = null,
)
