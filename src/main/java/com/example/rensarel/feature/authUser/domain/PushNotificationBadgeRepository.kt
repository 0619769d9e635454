/*
 * Storage contract for the per-target badge counters: read them, increment one with an optional
 * deduplication id and a Boolean result, or clear one or all.
 */
package com.example.rensarel.feature.authUser.domain

interface PushNotificationBadgeRepository {
    suspend fun getCounts(): PushNotificationBadgeCounts

    suspend fun increment(
        target: PushNotificationBadgeTarget,
        deduplicationId: String?,
    ): Boolean

    suspend fun clear(target: PushNotificationBadgeTarget)

    suspend fun clearAll()
}
