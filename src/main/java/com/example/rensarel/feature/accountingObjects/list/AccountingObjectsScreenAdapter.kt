/*
 * Adapts the component-side accounting-objects state into the UI-facing AccountingObjectsState and
 * hands it to another AccountingObjectsScreen overload for rendering. Each model emission is
 * mapped field by field: items, filter values and settings pass through toUiModel converters, and
 * enums are converted by constant name. User callbacks are forwarded to the component unchanged,
 * except item clicks, which resolve the UI item back to the component's own item by id.
 */
package com.example.rensarel.feature.accountingObjects.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.example.rensarel.presentation.toUiModel
import com.example.rensarel.ui.model.AccountingObjectUiModel
import com.example.rensarel.ui.model.LocationLevelUi

@Composable
fun AccountingObjectsScreen(
    component: AccountingObjectsComponentState,
) {
    // Keyed on component, so the adapter object and its mapped Value are built once per component
    // instance and rebuilt only when a different component is passed; without remember, every
    // recomposition would create a fresh mapped Value.
    val state = remember(component) {
        object : AccountingObjectsState {
            /**
             * The derived Value converts each emission of component.model, so the UI always sees
             * the component's latest model in UI types.
             */
            override val model: Value<AccountingObjectsState.Model> = component.model.map { model ->
                AccountingObjectsState.Model(
                    title = model.title,
                    items = model.items.map { it.toUiModel() },
                    selectedIds = model.selectedIds,
                    searchQuery = model.searchQuery,
                    isSelectionMode = model.isSelectionMode,
                    isActionSelectionMode = model.isActionSelectionMode,
                    isEmployeeObjectsMode = model.isEmployeeObjectsMode,
                    isFilterSheetVisible = model.isFilterSheetVisible,
                    isActionMenuVisible = model.isActionMenuVisible,
                    expandedFilterId = model.expandedFilterId,
                    selectedFilters = model.selectedFilters,
                    pendingFilters = model.pendingFilters,
                    filterValues = model.filterValues.mapValues { it.value.toUiModel() },
                    filterPreviewTotal = model.filterPreviewTotal,
                    isFilterPreviewLoading = model.isFilterPreviewLoading,
                    page = model.page,
                    total = model.total,
                    isLoading = model.isLoading,
                    isLoadingNextPage = model.isLoadingNextPage,
                    isRefreshing = model.isRefreshing,
                    hasNextPage = model.hasNextPage,
                    accountingObjectSettings = model.accountingObjectSettings.toUiModel(),
                    errorMessage = model.errorMessage,
                    error = model.error?.let { AccountingObjectsError.valueOf(it.name) },
                )
            }

            override fun onBackClick() = component.onBackClick()

            override fun onRetryClick() = component.onRetryClick()

            override fun onRefresh() = component.onRefresh()

            override fun onLoadNextPage() = component.onLoadNextPage()

            override fun onSearchQueryChanged(query: String) = component.onSearchQueryChanged(query)

            override fun onSearchClick() = component.onSearchClick()

            override fun onFilterClick() = component.onFilterClick()

            override fun onFilterDismissClick() = component.onFilterDismissClick()

            override fun onFilterApplyClick() = component.onFilterApplyClick()

            override fun onFilterResetClick() = component.onFilterResetClick()

            override fun onFilterCategoryClick(categoryId: String) {
                component.onFilterCategoryClick(categoryId)
            }

            override fun onFilterCategoryLoadNextPage(categoryId: String) {
                component.onFilterCategoryLoadNextPage(categoryId)
            }

            override fun onFilterOptionClick(categoryId: String, value: String) {
                component.onFilterOptionClick(categoryId, value)
            }

            override fun onFilterOptionChildrenClick(categoryId: String, value: String) {
                component.onFilterOptionChildrenClick(categoryId, value)
            }

            override fun onItemClick(item: AccountingObjectUiModel) {
                // Reads the current model value at click time and passes on the first component
                // item whose id matches; if no item has that id, the click is ignored.
                component.model.value.items.firstOrNull { it.id == item.id }?.let(component::onItemClick)
            }

            override fun onEnterSelectionModeClick() = component.onEnterSelectionModeClick()

            override fun onToggleSelectAllClick() = component.onToggleSelectAllClick()

            override fun onCloseSelectionModeClick() = component.onCloseSelectionModeClick()

            override fun onActionClick() = component.onActionClick()

            override fun onActionMenuDismissClick() = component.onActionMenuDismissClick()

            override fun onIssueSelectedObjectsClick() = component.onIssueSelectedObjectsClick()

            override fun onMoveSelectedObjectsClick() = component.onMoveSelectedObjectsClick()

            override fun onDeleteSelectedObjectsClick() = component.onDeleteSelectedObjectsClick()

            override fun onSelectClick() = component.onSelectClick()
        }
    }

    // Rendering is done by the overload that takes AccountingObjectsState, so this function only
    // adapts types.
    AccountingObjectsScreen(state)
}

/**
 * Converts every list of filter values, including the root list, the optional current parent and
 * each per-parent child list, while the id sets, paging maps and flags are passed through as they
 * are.
 */
private fun AccountingObjectsComponentState.FilterValuesState.toUiModel(): AccountingObjectsState.FilterValuesState {
    return AccountingObjectsState.FilterValuesState(
        rootValues = rootValues.map { it.toUiModel() },
        currentParentValue = currentParentValue?.toUiModel(),
        childValuesByParentId = childValuesByParentId.mapValues { (_, values) ->
            values.map { it.toUiModel() }
        },
        expandedValueIds = expandedValueIds,
        loadingChildrenValueIds = loadingChildrenValueIds,
        childPagesByParentId = childPagesByParentId,
        childTotalsByParentId = childTotalsByParentId,
        childHasNextPageByParentId = childHasNextPageByParentId,
        page = page,
        total = total,
        isLoading = isLoading,
        isLoadingNextPage = isLoadingNextPage,
        hasNextPage = hasNextPage,
        errorMessage = errorMessage,
    )
}

private fun AccountingObjectsComponentState.FilterValue.toUiModel(): AccountingObjectsState.FilterValue {
    return AccountingObjectsState.FilterValue(
        value = value,
        title = title,
        hasChildren = hasChildren,
        locationLevel = locationLevel?.let { LocationLevelUi.valueOf(it.name) },
    )
}
