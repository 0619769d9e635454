/*
 * Declares the contract between an actions-list screen and its logic: one immutable Model snapshot
 * exposed through a Decompose Value, plus callbacks the UI calls for navigation, refresh, paging,
 * date-group collapsing and a filter sheet. Filter options are held per category in their own
 * FilterValuesState, with separate page, total and loading flags.
 */
package com.example.rensarel.feature.actions.list

import com.arkivanov.decompose.value.Value
import com.example.rensarel.ui.model.ActionTypeUi
import com.example.rensarel.ui.model.ActionsDateGroupUiModel

interface ActionsState {
    /**
     * The UI observes this; since Model holds only vals, every change arrives as a new Model.
     */
    val model: Value<Model>

    /**
     * Defaults give page 0, a null total, hasNextPage true, no loading or error, and empty groups
     * and filters.
     */
    data class Model(
        val title: String,
        val actionType: ActionTypeUi?,
        val needConfirmation: Boolean = false,
        val groups: List<ActionsDateGroupUiModel> = emptyList(),
        val isFilterSheetVisible: Boolean = false,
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
        val errorMessage: String? = null,
        val collapsedCreationDates: Set<String> = emptySet(),
    )

    data class FilterValue(
        val value: String,
        val title: String,
    )

    /**
     * Paged option state for one category, stored in Model.filterValues under a String key.
     */
    data class FilterValuesState(
        val rootValues: List<FilterValue> = emptyList(),
        val page: Int = 0,
        val total: Int? = null,
        val isLoading: Boolean = false,
        val isLoadingNextPage: Boolean = false,
        val hasNextPage: Boolean = true,
        val errorMessage: String? = null,
    )

    fun onBackClick()
    fun onCreateActionClick()
    fun onRefresh()
    fun onRetryClick()
    fun onLoadNextPage()
    fun onActionClick(actionId: String)
    fun onCreationDateClick(creationDateKey: String)
    fun onFilterClick()
    fun onFilterDismissClick()
    fun onFilterApplyClick()
    fun onFilterResetClick()
    fun onFilterCategoryClick(categoryId: String)
    fun onFilterOptionClick(categoryId: String, value: String)
    fun onFilterCategoryLoadNextPage(categoryId: String)
}
