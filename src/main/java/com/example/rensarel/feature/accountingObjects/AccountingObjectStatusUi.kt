/*
 * Holds a status title with the background and content colors used to show it.
 */
package com.example.rensarel.feature.accountingObjects

import androidx.compose.ui.graphics.Color

data class AccountingObjectStatusUi(
    val title: String,
    val backgroundColor: Color,
    val contentColor: Color,
)
