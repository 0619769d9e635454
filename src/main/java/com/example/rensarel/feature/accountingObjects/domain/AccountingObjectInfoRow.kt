package com.example.rensarel.feature.accountingObjects.domain

/**
 * One labelled value of an accounting object; the field names the label.
 */
data class AccountingObjectInfoRow(
    val field: AccountingObjectInfoField,
    val value: String,
)
