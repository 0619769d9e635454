/*
 * Pairs a background color with the content color drawn on top of it.
 */
package com.example.rensarel.feature.actions.list

import androidx.compose.ui.graphics.Color

internal data class PrototypeBadgeColors(
    val background: Color,
    val content: Color,
)
