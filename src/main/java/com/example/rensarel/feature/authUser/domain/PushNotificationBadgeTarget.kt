/*
 * The two badge categories that classified push notifications are counted under.
 */
package com.example.rensarel.feature.authUser.domain

enum class PushNotificationBadgeTarget {
    ConfirmationRequired,
    Inventory,
}
