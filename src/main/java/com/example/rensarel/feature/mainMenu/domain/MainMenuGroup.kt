/*
 * Serializable set of menu items under one group id, kept in list order.
 */
package com.example.rensarel.feature.mainMenu.domain

import kotlinx.serialization.Serializable

@Serializable
class MainMenuGroup(
    val id: MainMenuGroupId,
    val items: List<MainMenuItem>
)
