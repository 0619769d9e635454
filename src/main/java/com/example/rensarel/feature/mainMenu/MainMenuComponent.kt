package com.example.rensarel.feature.mainMenu

import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeCounts
import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeTarget
import com.example.rensarel.feature.mainMenu.MainMenuComponentState.MenuLayoutMode
import com.example.rensarel.feature.mainMenu.domain.MainMenuItemId

// Matches the enum name first, then the lowercase keys.
private fun String.toMenuLayoutMode(): MenuLayoutMode? = MenuLayoutMode.entries.firstOrNull { it.name == this }
    ?: when (this) {
        "grid" -> MenuLayoutMode.Grid
        "list" -> MenuLayoutMode.List
        "compact_grid" -> MenuLayoutMode.CompactGrid
        else -> null
    }

/**
 * Only these two items have a badge target; every other item maps to null and shows no badge.
 */
private fun MainMenuItemId.toPushNotificationBadgeTarget(): PushNotificationBadgeTarget? = when (this) {
    MainMenuItemId.ConfirmationRequired -> PushNotificationBadgeTarget.ConfirmationRequired
    MainMenuItemId.Inventory -> PushNotificationBadgeTarget.Inventory
    else -> null
}

/**
 * Exhaustive when: a new badge target fails to compile until it is mapped to a menu item.
 */
private fun PushNotificationBadgeTarget.toMainMenuItemId(): MainMenuItemId = when (this) {
    PushNotificationBadgeTarget.ConfirmationRequired -> MainMenuItemId.ConfirmationRequired
    PushNotificationBadgeTarget.Inventory -> MainMenuItemId.Inventory
}

/**
 * Counts of zero or less are left out, so a missing key means no badge. Example:
 * confirmationRequired = 3, inventory = 0 gives {ConfirmationRequired=3}.
 */
private fun PushNotificationBadgeCounts.toMainMenuCounts(): Map<MainMenuItemId, Int> = buildMap {
    if (confirmationRequired > 0) put(MainMenuItemId.ConfirmationRequired, confirmationRequired)
    if (inventory > 0) put(MainMenuItemId.Inventory, inventory)
}
