/*
 * Immutable UI snapshot of one filter section: title, selection count, expansion, visible option
 * rows, and loading, paging and error status.
 */
package com.example.rensarel.feature.accountingObjects.list

import org.jetbrains.compose.resources.StringResource

internal data class AccountingObjectsFilterCategory(
    val id: String,
    val titleResource: StringResource,
    val selectedCount: Int,
    val isExpanded: Boolean,
    val options: List<AccountingObjectsFilterOption>,
    val isLoading: Boolean,
    val isLoadingNextPage: Boolean,
    val hasNextPage: Boolean,
    val errorMessage: String?,
)
