/*
 * Declares the contract between an accounting-object list screen and its UI. The UI observes one
 * immutable Model through a Decompose Value and reports every user action through a no-argument or
 * id-carrying callback. The interface holds no logic itself. Filter data is nested: Model keeps
 * one FilterValuesState per category id, and each state holds FilterValue entries plus per-parent
 * child lists.
 */
package com.example.rensarel.feature.accountingObjects.list

import com.arkivanov.decompose.value.Value
import com.example.rensarel.ui.model.AccountingObjectSettingsUiModel
import com.example.rensarel.ui.model.AccountingObjectUiModel
import com.example.rensarel.ui.model.LocationLevelUi

interface AccountingObjectsState {
    /**
     * A Decompose Value holds the current Model, and subscribers are notified when a new instance
     * replaces it.
     */
    val model: Value<Model>

    fun onBackClick()
    fun onToggleSelectAllClick()
    fun onCloseSelectionModeClick()
    fun onSearchClick()
    fun onSelectClick()
    fun onActionClick()
    fun onActionMenuDismissClick()
    fun onIssueSelectedObjectsClick()
    fun onMoveSelectedObjectsClick()
    fun onDeleteSelectedObjectsClick()
    fun onFilterClick()
    fun onFilterDismissClick()
    fun onFilterResetClick()
    fun onFilterApplyClick()
    fun onFilterCategoryClick(categoryId: String)
    /**
     * Paging is requested per category id, so each category's FilterValuesState keeps its own
     * page, total and hasNextPage.
     */
    fun onFilterCategoryLoadNextPage(categoryId: String)
    fun onFilterOptionClick(categoryId: String, value: String)
    fun onFilterOptionChildrenClick(categoryId: String, value: String)
    fun onEnterSelectionModeClick()
    fun onItemClick(item: AccountingObjectUiModel)
    fun onSearchQueryChanged(query: String)
    fun onRefresh()
    fun onLoadNextPage()
    fun onRetryClick()

    /**
     * Only title lacks a default. hasNextPage starts true, so a fresh Model reports that more
     * pages may exist before any load. selectedFilters and pendingFilters are separate maps of the
     * same shape.
     */
    data class Model(
        val title: String,
        val items: List<AccountingObjectUiModel> = emptyList(),
        val selectedIds: Set<String> = emptySet(),
        val searchQuery: String = "",
        val isSelectionMode: Boolean = false,
        val isActionSelectionMode: Boolean = false,
        val isEmployeeObjectsMode: Boolean = false,
        val isFilterSheetVisible: Boolean = false,
        val isActionMenuVisible: Boolean = false,
        val expandedFilterId: String? = null,
        val selectedFilters: Map<String, String> = emptyMap(),
        val pendingFilters: Map<String, String> = emptyMap(),
        val filterValues: Map<String, FilterValuesState> = emptyMap(),
        val filterPreviewTotal: Int? = null,
        val isFilterPreviewLoading: Boolean = false,
        val page: Int = 0,
        val total: Int? = null,
        val isLoading: Boolean = false,
        val isLoadingNextPage: Boolean = false,
        val isRefreshing: Boolean = false,
        val hasNextPage: Boolean = true,
        val accountingObjectSettings: AccountingObjectSettingsUiModel = AccountingObjectSettingsUiModel(),
        val errorMessage: String? = null,
        val error: AccountingObjectsError? = null,
    )

    /**
     * Root values and each parent's children are paged independently. The child maps are keyed by
     * parent id, and a null entry in childTotalsByParentId marks a total that is not known.
     */
    data class FilterValuesState(
        val rootValues: List<FilterValue> = emptyList(),
        val currentParentValue: FilterValue? = null,
        val childValuesByParentId: Map<String, List<FilterValue>> = emptyMap(),
        val expandedValueIds: Set<String> = emptySet(),
        val loadingChildrenValueIds: Set<String> = emptySet(),
        val childPagesByParentId: Map<String, Int> = emptyMap(),
        val childTotalsByParentId: Map<String, Int?> = emptyMap(),
        val childHasNextPageByParentId: Map<String, Boolean> = emptyMap(),
        val page: Int = 0,
        val total: Int? = null,
        val isLoading: Boolean = false,
        val isLoadingNextPage: Boolean = false,
        val hasNextPage: Boolean = true,
        val errorMessage: String? = null,
    )

    /**
     * hasChildren defaults to false and locationLevel to null, so a plain value needs only value
     * and title.
     */
    data class FilterValue(
        val value: String,
        val title: String,
        val hasChildren: Boolean = false,
        val locationLevel: LocationLevelUi? = null,
    )
}
