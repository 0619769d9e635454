package com.example.rensarel.feature.accountingObjects.detail

import com.example.rensarel.ui.model.AccountingObjectInfoFieldUi
import org.jetbrains.compose.resources.StringResource

/**
 * The title is a resource key, not text.
 */
internal data class AccountingObjectDetailInfoGroupSpec(
    val title: StringResource,
    val fields: List<AccountingObjectInfoFieldUi>,
)
