/*
 * Serializable menu payload: grouped items plus an optional employee, decoded as null when absent.
 */
package com.example.rensarel.feature.mainMenu.domain

import com.example.rensarel.feature.configEmployee.domain.ConfigEmployee
import kotlinx.serialization.Serializable

@Serializable
class MainMenuData(
    val menuGroups: List<MainMenuGroup>,
    val employee: ConfigEmployee? = null,
)
