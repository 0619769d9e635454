/*
 * Display state for one filter category in the sheet: title, selection count, options, and its own
 * loading and error state.
 */
package com.example.rensarel.feature.actions.list

import org.jetbrains.compose.resources.StringResource

data class ActionsFilterCategory(
    val id: String,
    val titleResource: StringResource,
    val selectedCount: Int,
    val isExpanded: Boolean,
    val options: List<ActionsFilterOption>,
    val isLoading: Boolean,
    val isLoadingNextPage: Boolean,
    val hasNextPage: Boolean,
    val errorMessage: String?,
)
