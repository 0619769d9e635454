/*
 * Derives display data for the accounting objects filter sheet from the list Model.
 * accountingObjectsFilterCategories walks every filter definition and reads that filter's pending
 * selection and loaded value state, both keyed by definition id. It then flattens the tree-shaped
 * values into option rows indented by depth. An expanded parent with another child page pending
 * gets a synthetic load-more row whose value encodes the parent id, and filterLoadMoreParentId
 * decodes that value back to the parent id.
 */
package com.example.rensarel.feature.accountingObjects.list

import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsState.FilterValue
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsState.FilterValuesState
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsState.Model
import com.example.rensarel.ui.model.AccountingObjectUiModel

internal fun Model.visibleAccountingObjects(): List<AccountingObjectUiModel> {
    return items
}

/**
 * Prefers filterPreviewTotal, then total, then the number of loaded items; e.g. a null preview
 * with total 42 gives 42.
 */
internal fun Model.filterResultCount(): Int {
    return filterPreviewTotal
        ?: total
        ?: visibleAccountingObjects().size
}

/**
 * Counts the applied selectedFilters entries, whereas category selection counts read
 * pendingFilters.
 */
internal fun Model.activeFilterCount(): Int {
    return selectedFilters.size
}

internal fun Model.accountingObjectsFilterCategories(): List<AccountingObjectsFilterCategory> {
    return AccountingObjectsFilterDefinition.values().map { definition ->
        val selectedValue = pendingFilters[definition.id]
        // A filter with no loaded value state yet gets a default FilterValuesState.
        val values = filterValues[definition.id] ?: FilterValuesState()

        AccountingObjectsFilterCategory(
            id = definition.id,
            titleResource = definition.titleResource,
            selectedCount = if (selectedValue == null) 0 else 1,
            isExpanded = expandedFilterId == definition.id,
            options = values.visibleOptions(
                selectedValue = selectedValue,
                replacesOptionsOnParentClick = definition.replacesOptionsOnParentClick,
            ),
            isLoading = values.isLoading,
            isLoadingNextPage = values.isLoadingNextPage,
            hasNextPage = values.hasNextPage,
            errorMessage = values.errorMessage,
        )
    }
}

/**
 * Prepends the load-more prefix to the parent id, so parent "42" yields the prefix followed by
 * "42".
 */
internal fun filterLoadMoreValue(parentId: String): String {
    return "$FilterLoadMoreValuePrefix$parentId"
}

/**
 * Reverses filterLoadMoreValue: returns the parent id, or null when the prefix is absent or the
 * remaining id is blank.
 */
internal fun String.filterLoadMoreParentId(): String? {
    return takeIf { it.startsWith(FilterLoadMoreValuePrefix) }
        ?.removePrefix(FilterLoadMoreValuePrefix)
        ?.takeIf { it.isNotBlank() }
}

// Marks synthetic option values that request the next page of a parent's children.
private const val FilterLoadMoreValuePrefix = "\u0001load_more:"

private fun FilterValuesState.visibleOptions(
    selectedValue: String?,
    replacesOptionsOnParentClick: Boolean,
): List<AccountingObjectsFilterOption> {
    // Flat mode keeps only root values at the default depth 0, with no expansion or child rows
    // even for values that have children.
    if (replacesOptionsOnParentClick) {
        return rootValues.map { option ->
            AccountingObjectsFilterOption(
                value = option.value,
                title = option.title,
                isSelected = option.value == selectedValue,
            )
        }
    }

    return buildList {
        appendVisibleOptions(
            options = this,
            selectedValue = selectedValue,
            values = rootValues,
            depth = 0,
        )
    }
}

/**
 * Depth-first walk: each value is appended, and if its id is in expandedValueIds its cached
 * children follow at depth + 1, then possibly a load-more row. E.g. an expanded root A with child
 * B yields A at depth 0, then B at depth 1.
 */
private fun FilterValuesState.appendVisibleOptions(
    options: MutableList<AccountingObjectsFilterOption>,
    selectedValue: String?,
    values: List<FilterValue>,
    depth: Int,
) {
    values.forEach { option ->
        val isExpanded = option.value in expandedValueIds
        val isLoadingChildren = option.value in loadingChildrenValueIds
        options.add(
            AccountingObjectsFilterOption(
                value = option.value,
                title = option.title,
                isSelected = option.value == selectedValue,
                hasChildren = option.hasChildren,
                isExpanded = isExpanded,
                isLoadingChildren = isLoadingChildren,
                depth = depth,
            )
        )

        if (isExpanded) {
            appendVisibleOptions(
                options = options,
                selectedValue = selectedValue,
                values = childValuesByParentId[option.value].orEmpty(),
                depth = depth + 1,
            )

            // The load-more row is added only while another child page exists and no child load
            // for this parent is running; its title is empty.
            if (childHasNextPageByParentId[option.value] == true && option.value !in loadingChildrenValueIds) {
                options.add(
                    AccountingObjectsFilterOption(
                        value = filterLoadMoreValue(option.value),
                        title = "",
                        isSelected = false,
                        depth = depth + 1,
                        isLoadMore = true,
                    )
                )
            }
        }
    }
}
