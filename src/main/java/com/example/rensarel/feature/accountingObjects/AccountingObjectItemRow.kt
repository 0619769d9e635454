package com.example.rensarel.feature.accountingObjects

/**
 * One "label: value" line of an accounting object card.
 */
data class AccountingObjectItemRow(
    val label: String,
    val value: String,
)
