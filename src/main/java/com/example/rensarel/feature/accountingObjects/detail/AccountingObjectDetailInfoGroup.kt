package com.example.rensarel.feature.accountingObjects.detail

import com.example.rensarel.ui.model.AccountingObjectInfoRowUiModel

/**
 * Private to this file; equality compares the title and every row.
 */
private data class AccountingObjectDetailInfoGroup(
    val title: String,
    val rows: List<AccountingObjectInfoRowUiModel>,
)
