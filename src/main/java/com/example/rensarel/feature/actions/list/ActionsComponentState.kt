/*
 * Defines the contract for an actions list component: its screen state is published as an
 * immutable Model, and the UI reports user events through the on-methods. Model combines a paged,
 * date-grouped action list with a filter sheet whose option lists page separately per key. Output
 * carries the events meant for whoever hosts the component.
 */
package com.example.rensarel.feature.actions.list

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsDateGroup

interface ActionsComponentState {
    /**
     * Published through a Decompose Value, so observers get a new Model on each change rather than
     * changes to one shared instance.
     */
    val model: Value<Model>

    /**
     * With its defaults, a new Model has page 0, hasNextPage true and nothing loading, so it can
     * ask for a first page.
     */
    data class Model(
        val title: String,
        val actionType: ActionType?,
        val needConfirmation: Boolean = false,
        val groups: List<ActionsDateGroup> = emptyList(),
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
     * Keeps its own page, total and loading flags for each key of filterValues, so one filter's
     * options can load separately from the main list.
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

    fun onCreateActionClick()
    fun onActionClick(actionId: String)
    fun onCreationDateClick(creationDateKey: String)
    fun onLoadNextPage()
    fun onRetryClick()
    fun onRefresh()
    fun onFilterClick()
    fun onFilterApplyClick()
    fun onFilterDismissClick()
    fun onFilterCategoryClick(categoryId: String)
    fun onFilterOptionClick(categoryId: String, value: String)
    fun onFilterCategoryLoadNextPage(categoryId: String)
    fun onFilterResetClick()
    fun onBackClick()
    fun onDetailStatusChanged()

    /**
     * Back is a data object because it carries nothing; the other two outputs carry the ActionType
     * or action id.
     */
    sealed interface Output {
        class CreateAction(val actionType: ActionType) : Output
        class ActionSelected(val actionId: String) : Output
        data object Back : Output
    }
}
