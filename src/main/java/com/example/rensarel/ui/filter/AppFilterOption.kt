/*
 * Holds one filter entry, with depth and child flags for nesting and isLoadMore marking a paging
 * row.
 */
package com.example.rensarel.ui.filter

data class AppFilterOption(
    val value: String,
    val title: String,
    val isSelected: Boolean,
    val hasChildren: Boolean = false,
    val isExpanded: Boolean = false,
    val isLoadingChildren: Boolean = false,
    val depth: Int = 0,
    val isLoadMore: Boolean = false,
)
