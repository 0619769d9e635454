package com.example.rensarel.feature.accountingObjects.domain

data class AccountingObjectInfoRow(
    val field: AccountingObjectInfoField,
    val value: String,
)
