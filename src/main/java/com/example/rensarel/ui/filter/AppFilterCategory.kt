/*
 * Holds one filter category's display state: options, selected count, expansion, paging and
 * loading flags, and an optional error.
 */
package com.example.rensarel.ui.filter

data class AppFilterCategory(
    val id: String,
    val title: String,
    val selectedCount: Int,
    val isExpanded: Boolean,
    val options: List<AppFilterOption>,
    val isLoading: Boolean = false,
    val isLoadingNextPage: Boolean = false,
    val hasNextPage: Boolean = false,
    val errorMessage: String? = null,
)
