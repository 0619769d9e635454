/*
 * Collects drawer values from a flow and tells the menu state whether each one means open.
 */
package com.example.rensarel.feature.mainMenu

import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.flow.FlowCollector

internal class MainMenuDrawerStateCollector(
    private val component: MainMenuState,
) : FlowCollector<DrawerValue> {

    override suspend fun emit(value: DrawerValue) {
        component.onDrawerStateChanged(value == DrawerValue.Open)
    }

}
