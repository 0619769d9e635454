/*
 * A background and content color pair for one inventory status.
 */
package com.example.rensarel.feature.inventory.list

import androidx.compose.ui.graphics.Color

internal class InventoryStatusColors(
    val background: Color,
    val content: Color,
)
