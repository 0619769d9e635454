/*
 * Notification badge counts for two categories; both counts default to zero.
 */
package com.example.rensarel.feature.authUser.domain

data class PushNotificationBadgeCounts(
    val confirmationRequired: Int = 0,
    val inventory: Int = 0
)
