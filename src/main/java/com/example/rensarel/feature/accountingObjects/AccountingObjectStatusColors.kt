/*
 * Pairs a background color with the content color drawn over it.
 */
package com.example.rensarel.feature.accountingObjects

import androidx.compose.ui.graphics.Color

data class AccountingObjectStatusColors(
    val backgroundColor: Color,
    val contentColor: Color,
)
