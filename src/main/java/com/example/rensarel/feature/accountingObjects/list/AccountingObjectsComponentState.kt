/*
 * Defines the contract for a paged, searchable and filterable list of accounting objects. The
 * screen state is exposed as one Decompose Value of the immutable Model, and user actions come in
 * through the argument-less or id-keyed callbacks. Filter choices live in their own nested states
 * inside Model. Results that leave the component are expressed as Output variants.
 */
package com.example.rensarel.feature.accountingObjects.list

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterLocationLevel
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.mainSettings.domain.AccountingObjectSettings

/**
 * Every callback returns Unit, so any reaction has to be observed through model rather than
 * through a return value.
 */
interface AccountingObjectsComponentState {
    val model: Value<Model>

    fun onBackClick()
    fun onRetryClick()
    fun onRefresh()
    fun onLoadNextPage()
    fun onItemClick(item: AccountingObject)
    fun onCloseSelectionModeClick()
    fun onToggleSelectAllClick()
    fun onDeleteSelectedObjectsClick()
    fun onActionClick()
    fun onEnterSelectionModeClick()
    fun onIssueSelectedObjectsClick()
    fun onMoveSelectedObjectsClick()
    fun onSearchClick()
    fun onFilterClick()
    fun onSelectClick()

    fun onActionMenuDismissClick()
    fun onSearchQueryChanged(query: String)

    fun onFilterDismissClick()
    fun onFilterResetClick()
    fun onFilterApplyClick()
    fun onFilterCategoryClick(categoryId: String)
    /**
     * Paging of filter values is keyed by categoryId, matching the per-category entries of
     * Model.filterValues.
     */
    fun onFilterCategoryLoadNextPage(categoryId: String)
    fun onFilterOptionChildrenClick(categoryId: String, value: String)
    fun onFilterOptionClick(categoryId: String, value: String)

    /**
     * Only title lacks a default, so a fresh Model is an empty first page with hasNextPage true
     * and total null. selectedFilters and pendingFilters are String-to-String maps, so each key
     * holds at most one value at a time.
     */
    data class Model(
        val title: String,
        val items: List<AccountingObject> = emptyList(),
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
        val accountingObjectSettings: AccountingObjectSettings = AccountingObjectSettings(),
        val errorMessage: String? = null,
        val error: AccountingObjectsComponentError? = null,
    )

    /**
     * value and title are stored separately, so the shown text and the identifying string may
     * differ. hasChildren defaults to false, and locationLevel may be null.
     */
    data class FilterValue(
        val value: String,
        val title: String,
        val hasChildren: Boolean = false,
        val locationLevel: AccountingObjectsFilterLocationLevel? = null,
    )

    /**
     * Root values page through page, total and hasNextPage. Children instead keep their page,
     * total and next-page flag in maps keyed by the parent value string, so each expanded parent
     * pages on its own.
     */
    data class FilterValuesState(
        val rootValues: List<FilterValue> = emptyList(),
        val currentParentValue: FilterValue? = null,
        val childValuesByParentId: Map<String, List<FilterValue>> = emptyMap(),
        val expandedValueIds: Set<String> = emptySet(),
        val loadingChildrenValueIds: Set<String> = emptySet(),
        val childPagesByParentId: Map<String, Int> = emptyMap(),
        val childTotalsByParentId: Map<String, Int> = emptyMap(),
        val childHasNextPageByParentId: Map<String, Boolean> = emptyMap(),
        val page: Int = 0,
        val total: Int? = null,
        val isLoading: Boolean = false,
        val isLoadingNextPage: Boolean = false,
        val hasNextPage: Boolean = true,
        val errorMessage: String? = null,
    )

    /**
     * Because Output is sealed, an exhaustive when over it must handle all four variants.
     */
    sealed interface Output {
        class AccountingObjectSelected(
            val title: String?,
            val id: String,
        ) : Output

        // A data object is a single instance with a readable toString, so it can be compared by
        // identity.
        data object Back : Output

        // This is a plain class rather than a data class, so two instances with equal items are
        // still not equal.
        class AccountingObjectsSelected(
            val items: List<AccountingObject>,
        ) : Output

        class CreateActionFromSelectedObjects(
            val actionType: ActionType,
            val items: List<AccountingObject>,
        ) : Output
    }
}
