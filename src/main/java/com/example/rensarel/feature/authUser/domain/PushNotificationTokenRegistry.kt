/*
 * Process-wide single slot that holds at most one push token. set trims the value and stores a new
 * token with the other fields copied, or empties the slot when the trimmed value is blank. get and
 * clear take an optional platform filter: null matches any stored token, otherwise only a token of
 * that platform is returned or removed.
 */
package com.example.rensarel.feature.authUser.domain

object PushNotificationTokenRegistry {
    private var token: PushNotificationToken? = null

    fun set(token: PushNotificationToken) {
        val normalizedValue = token.value.trim()
        this.token = if (normalizedValue.isBlank()) {
            null
        } else {
            PushNotificationToken(
                value = normalizedValue,
                platform = token.platform,
                appVersion = token.appVersion,
                environment = token.environment,
            )
        }
    }

    fun get(platform: PushNotificationPlatform? = null): PushNotificationToken? {
        val current = token ?: return null
        return if (platform == null || current.platform == platform) {
            current
        } else {
            null
        }
    }

    fun clear(platform: PushNotificationPlatform? = null) {
        // A platform that does not match the stored token leaves it in place.
        if (platform == null || token?.platform == platform) {
            token = null
        }
    }
}
