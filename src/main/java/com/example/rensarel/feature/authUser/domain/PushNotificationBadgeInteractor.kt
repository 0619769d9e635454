/*
 * Turns an incoming push notification's type and status into a badge target, and passes reads,
 * increments and clears through to the repository, which holds all counter state.
 * recordNotification classifies first and only then increments, handing over a trimmed id for
 * deduplication. Notifications that match no target never reach the repository.
 */
package com.example.rensarel.feature.authUser.domain

class PushNotificationBadgeInteractor(
    private val repository: PushNotificationBadgeRepository,
) {
    suspend fun getCounts(): PushNotificationBadgeCounts {
        return repository.getCounts()
    }

    suspend fun recordNotification(
        notificationId: String?,
        type: String?,
        status: String?,
    ): Boolean {
        // An unrecognised type/status pair returns false at once, so no counter changes.
        val target = classify(type = type, status = status) ?: return false
        // A null, empty or whitespace-only id becomes null, so the repository gets no
        // deduplication key; the Boolean result is whatever the repository returns.
        return repository.increment(
            target = target,
            deduplicationId = notificationId?.trim()?.takeIf(String::isNotEmpty),
        )
    }

    suspend fun clear(target: PushNotificationBadgeTarget) {
        repository.clear(target)
    }

    suspend fun clearAll() {
        repository.clearAll()
    }

    private fun classify(type: String?, status: String?): PushNotificationBadgeTarget? {
        // Type is compared in lowercase and status in uppercase, so " Inventory " with
        // "in_progress" still maps to Inventory.
        val normalizedType = type.orEmpty().trim().lowercase()
        val normalizedStatus = status.orEmpty().trim().uppercase()

        // The first matching branch wins, so the exact matches are tried before the substring
        // checks. For example, "inventory" with status "DONE" matches nothing and yields null.
        return when {
            normalizedType == InventoryInProgressType -> PushNotificationBadgeTarget.Inventory
            normalizedType == InventoryType && normalizedStatus == InProgressStatus -> {
                PushNotificationBadgeTarget.Inventory
            }
            // Both spellings of the type map to the same target.
            normalizedType == ActionWatingConfirmationType ||
                normalizedType == ActionWaitingConfirmationType -> {
                PushNotificationBadgeTarget.ConfirmationRequired
            }
            normalizedType == ActionType && normalizedStatus == WaitingConfirmationStatus -> {
                PushNotificationBadgeTarget.ConfirmationRequired
            }
            normalizedType == LegacyInventoryUpdatedType -> PushNotificationBadgeTarget.Inventory
            // This is a substring match that ignores status, so a type like
            // "purchase_order_created" counts as ConfirmationRequired.
            normalizedType.contains("order") ||
                normalizedType.contains("document") -> {
                PushNotificationBadgeTarget.ConfirmationRequired
            }
            else -> null
        }
    }

    private companion object {
        const val InventoryInProgressType = "inventory_in_progress"
        const val InventoryType = "inventory"
        const val InProgressStatus = "IN_PROGRESS"
        const val LegacyInventoryUpdatedType = "inventory_updated"
        const val ActionWatingConfirmationType = "action_wating_confirmation"
        const val ActionWaitingConfirmationType = "action_waiting_confirmation"
        const val ActionType = "action"
        const val WaitingConfirmationStatus = "WAITING_CONFIRMATION"
    }
}
