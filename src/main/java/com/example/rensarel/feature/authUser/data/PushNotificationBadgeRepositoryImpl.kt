/*
 * Keeps two push badge counts and a bounded list of already-counted notification ids in
 * SettingsDao as strings, and reloads them on every call. Every public method holds the same Mutex
 * while it touches storage, so the read-then-save steps in increment cannot interleave with
 * another coroutine using this instance. increment checks the id list first, then raises one
 * count, then records the id. A repeated id therefore changes nothing and makes increment return
 * false.
 */
package com.example.rensarel.feature.authUser.data

import com.example.rensarel.core.database.SettingsDao
import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeCounts
import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeRepository
import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeTarget
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PushNotificationBadgeRepositoryImpl(
    private val settingsDao: SettingsDao
) : PushNotificationBadgeRepository {
    /**
     * Serializes every read-modify-write of the stored values, but only among callers that share
     * this repository instance.
     */
    private val mutex = Mutex()

    override suspend fun getCounts(): PushNotificationBadgeCounts {
        return mutex.withLock { readCounts() }
    }

    override suspend fun increment(
        target: PushNotificationBadgeTarget,
        deduplicationId: String?
    ): Boolean {
        return mutex.withLock {
            val processedIds = readProcessedIds()
            // A null id skips deduplication, so notifications without an id are always counted.
            if (deduplicationId != null && deduplicationId in processedIds) {
                return@withLock false
            }

            val counts = readCounts()
            when (target) {
                PushNotificationBadgeTarget.ConfirmationRequired -> {
                    settingsDao.save(
                        key = ConfirmationRequiredCountKey,
                        value = counts.confirmationRequired.incremented().toString()
                    )
                }

                PushNotificationBadgeTarget.Inventory -> {
                    settingsDao.save(
                        key = InventoryCountKey,
                        value = counts.inventory.incremented().toString()
                    )
                }
            }

            // The id is recorded only after the count is saved. takeLast keeps the newest
            // MaxProcessedNotificationIds entries, so with 100 ids stored, adding one more drops
            // the oldest, and that id can then be counted again.
            if (deduplicationId != null) {
                settingsDao.save(
                    key = ProcessedNotificationIdsKey,
                    value = (processedIds + deduplicationId)
                        .takeLast(MaxProcessedNotificationIds)
                        .joinToString(IdSeparator)
                )
            }

            true
        }
    }

    /**
     * Removes only the count and leaves the recorded ids, so a repeated notification is still
     * rejected after a clear.
     */
    override suspend fun clear(target: PushNotificationBadgeTarget) {
        mutex.withLock {
            settingsDao.delete(target.countKey)
        }
    }

    override suspend fun clearAll() {
        mutex.withLock {
            settingsDao.delete(ConfirmationRequiredCountKey)
            settingsDao.delete(InventoryCountKey)
            settingsDao.delete(ProcessedNotificationIdsKey)
        }
    }

    private fun readCounts(): PushNotificationBadgeCounts {
        return PushNotificationBadgeCounts(
            confirmationRequired = settingsDao.get(ConfirmationRequiredCountKey).toBadgeCount(),
            inventory = settingsDao.get(InventoryCountKey).toBadgeCount()
        )
    }

    private fun readProcessedIds(): List<String> {
        // A missing value becomes an empty list, because the blank piece left by splitting an
        // empty string is filtered out.
        return settingsDao.get(ProcessedNotificationIdsKey).orEmpty()
            .split(IdSeparator)
            .filter { it.isNotBlank() }
    }

    private val PushNotificationBadgeTarget.countKey: String
        get() = when (this) {
            PushNotificationBadgeTarget.ConfirmationRequired -> ConfirmationRequiredCountKey
            PushNotificationBadgeTarget.Inventory -> InventoryCountKey
        }

    /**
     * Missing, non-numeric or negative stored values read as 0: "abc" and "-3" give 0, while "7"
     * gives 7.
     */
    private fun String?.toBadgeCount(): Int {
        return this?.toIntOrNull()?.coerceAtLeast(0) ?: 0
    }

    // Saturates at Int.MAX_VALUE instead of overflowing.
    private fun Int.incremented(): Int {
        return if (this == Int.MAX_VALUE) this else this + 1
    }

    private companion object {
        const val ConfirmationRequiredCountKey = "push_badge_confirmation_required_count"
        const val InventoryCountKey = "push_badge_inventory_count"
        const val ProcessedNotificationIdsKey = "push_badge_processed_notification_ids"
        const val MaxProcessedNotificationIds = 100
        const val IdSeparator = "\u001F"
    }
}
