/*
 * Supplies one shared composable lambda that puts a fixed 44 dp horizontal spacer into a row of
 * top bar actions.
 */
package com.example.rensarel.feature.inventory.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    // Not "InventoryListScreenKt": the Compose compiler generates that class for InventoryListScreen.kt.
    object InventoryListScreen {
        /**
         * Held as a val on an object, so every caller reuses one lambda instance instead of
         * creating one per composition.
         */
        val topBarActionsSpacer: @Composable RowScope.() -> Unit = {
            Spacer(Modifier.width(44.dp))
        }
    }
}
