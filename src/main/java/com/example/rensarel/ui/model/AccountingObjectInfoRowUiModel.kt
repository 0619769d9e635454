/*
 * Pairs one info field with the text shown for it in a row.
 */
package com.example.rensarel.ui.model

data class AccountingObjectInfoRowUiModel(
    val field: AccountingObjectInfoFieldUi,
    val value: String
)
