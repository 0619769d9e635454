/*
 * One row in a filter list, either a real value or a synthetic load-more row, with its tree depth
 * and expansion state.
 */
package com.example.rensarel.feature.accountingObjects.list

internal data class AccountingObjectsFilterOption(
    val value: String,
    val title: String,
    val isSelected: Boolean,
    val hasChildren: Boolean = false,
    val isExpanded: Boolean = false,
    val isLoadingChildren: Boolean = false,
    val depth: Int = 0,
    val isLoadMore: Boolean = false,
)
