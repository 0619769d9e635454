package com.example.rensarel.feature.accountingObjects.detail

import com.example.rensarel.ui.model.AccountingObjectInfoRowUiModel

/**
 * Equality compares the title and every row.
 */
internal data class AccountingObjectDetailInfoGroup(
    val title: String,
    val rows: List<AccountingObjectInfoRowUiModel>,
)
