/*
 * Builds the main menu's data by checking server permissions for each menu entry and, at the same
 * time, loading the configured employee. getMenuData runs getAvailableMenuItems and getEmployee
 * concurrently within one coroutineScope. The resulting permission set is passed to getMenuGroups,
 * which keeps only the permitted entries and arranges them into up to three sections. If either
 * lookup fails, the menu still builds: the entry is hidden or the employee is null.
 */
package com.example.rensarel.feature.mainMenu.domain

import com.example.rensarel.feature.configEmployee.domain.ConfigEmployee
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeInteractor
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirement
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirements
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsInteractor
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MainMenuInteractor(
    private val serverPermissionsInteractor: ServerPermissionsInteractor,
    private val configEmployeeInteractor: ConfigEmployeeInteractor
) {
    /**
     * Both lookups start before either is awaited, so the wait is roughly that of the slower one.
     * coroutineScope returns only after both child coroutines finish.
     */
    suspend fun getMenuData(): MainMenuData = coroutineScope {
        val availableMenuItemsDeferred: Deferred<Set<MainMenuItemId>> = async { getAvailableMenuItems() }
        val employeeDeferred: Deferred<ConfigEmployee?> = async { getEmployee() }
        MainMenuData(
            menuGroups = getMenuGroups(
                availableMenuItems = availableMenuItemsDeferred.await()
            ),
            employee = employeeDeferred.await()
        )
    }

    /**
     * Group order and item order come from this method, not from the permission list. For example,
     * if only Inventory and ConfirmationRequired are available, the result is the Inventory group
     * followed by the Personal group, and the Main group is left out.
     */
    private fun getMenuGroups(availableMenuItems: Set<MainMenuItemId>): List<MainMenuGroup> {
        val groups = mutableListOf<MainMenuGroup?>()

        val mainItems = listOf(
            MainMenuItem(MainMenuItemId.GiveAction),
            MainMenuItem(MainMenuItemId.ReturnAction),
            MainMenuItem(MainMenuItemId.MoveAction),
            MainMenuItem(MainMenuItemId.AccountingObjects)
        ).filter { availableMenuItems.contains(it.id) }

        val inventoryItems = listOf(
            MainMenuItem(MainMenuItemId.Inventory),
            MainMenuItem(MainMenuItemId.Identify)
        ).filter { availableMenuItems.contains(it.id) }

        val personalItems = listOf(
            MainMenuItem(MainMenuItemId.ConfirmationRequired),
            MainMenuItem(MainMenuItemId.EmployeeAccountingObjects)
        ).filter { availableMenuItems.contains(it.id) }

        // takeIf turns a group with no permitted items into null, which filterNotNull removes at
        // the end.
        groups += MainMenuGroup(MainMenuGroupId.Main, mainItems).takeIf { it.items.isNotEmpty() }
        groups += MainMenuGroup(MainMenuGroupId.Inventory, inventoryItems).takeIf { it.items.isNotEmpty() }
        groups += MainMenuGroup(MainMenuGroupId.Personal, personalItems).takeIf { it.items.isNotEmpty() }

        return groups.filterNotNull()
    }

    /**
     * Permissions are checked one after another in the order of menuPermissionRequirements.
     * Because the result is a set, an item unlocked by several requirements appears only once.
     */
    private suspend fun getAvailableMenuItems(): Set<MainMenuItemId> = buildSet {
        menuPermissionRequirements.forEach { (permission, menuItems) ->
            if (hasPermission(permission)) {
                addAll(menuItems)
            }
        }
    }

    /**
     * Any exception from the server check counts as not granted, so that entry is hidden instead
     * of failing the whole menu.
     */
    private suspend fun hasPermission(permission: ServerPermissionRequirement): Boolean =
        runCatching {
            serverPermissionsInteractor.hasPermission(permission)
        }.getOrDefault(false)

    /**
     * Any failure yields null, and MainMenuData is then built without an employee.
     */
    private suspend fun getEmployee(): ConfigEmployee? =
        runCatching {
            configEmployeeInteractor.get()
        }.getOrNull()

    private companion object {
        // Each requirement lists the items it unlocks; ViewGiveReturnMenuSections unlocks both
        // GiveAction and ReturnAction. An item missing from this list can never become available.
        val menuPermissionRequirements: List<Pair<ServerPermissionRequirement, List<MainMenuItemId>>> = listOf(
            ServerPermissionRequirements.ViewGiveReturnMenuSections to
                listOf(MainMenuItemId.GiveAction, MainMenuItemId.ReturnAction),
            ServerPermissionRequirements.ViewRelocationMenuSection to
                listOf(MainMenuItemId.MoveAction),
            ServerPermissionRequirements.ViewAccountingObjectsMenuSection to
                listOf(MainMenuItemId.AccountingObjects),
            ServerPermissionRequirements.ViewInventoriesMenuSection to
                listOf(MainMenuItemId.Inventory),
            ServerPermissionRequirements.ViewIdentificationMenuSection to
                listOf(MainMenuItemId.Identify),
            ServerPermissionRequirements.ViewRequireConfirmationMenuSection to
                listOf(MainMenuItemId.ConfirmationRequired),
            ServerPermissionRequirements.ViewMyAssetsMenuSection to
                listOf(MainMenuItemId.EmployeeAccountingObjects)
        )
    }
}
