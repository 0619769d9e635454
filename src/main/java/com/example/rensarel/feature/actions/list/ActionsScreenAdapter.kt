/*
 * Adapts the component's model and callbacks into the ActionsState that the screen composable
 * reads. It builds one ActionsState object per component. That object exposes a Value which
 * converts each emitted component model into ActionsState.Model, and it forwards every user
 * callback unchanged to the component. The object is then handed to the ActionsScreen overload
 * that accepts ActionsState.
 */
package com.example.rensarel.feature.actions.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.example.rensarel.presentation.toUiModel

@Composable
fun ActionsScreen(component: ActionsComponentState) {
    // remember, keyed on component, keeps the same object, and so the same mapped Value, across
    // recompositions. Only a different component instance causes it to be rebuilt.
    val state = remember(component) {
        object : ActionsState {
            /**
             * Value.map re-runs this conversion for every model the component emits. Action type
             * and groups go through toUiModel, and filter values are copied field by field into
             * ActionsState types. The remaining fields pass through as they are.
             */
            override val model: Value<ActionsState.Model> =
                component.model.map { model ->
                    ActionsState.Model(
                        title = model.title,
                        actionType = model.actionType?.toUiModel(),
                        needConfirmation = model.needConfirmation,
                        groups = model.groups.map { it.toUiModel() },
                        isFilterSheetVisible = model.isFilterSheetVisible,
                        expandedFilterId = model.expandedFilterId,
                        selectedFilters = model.selectedFilters,
                        pendingFilters = model.pendingFilters,
                        filterValues = model.filterValues.mapValues { (_, values) ->
                            ActionsState.FilterValuesState(
                                rootValues = values.rootValues.map { ActionsState.FilterValue(it.value, it.title) },
                                page = values.page,
                                total = values.total,
                                isLoading = values.isLoading,
                                isLoadingNextPage = values.isLoadingNextPage,
                                hasNextPage = values.hasNextPage,
                                errorMessage = values.errorMessage
                            )
                        },
                        filterPreviewTotal = model.filterPreviewTotal,
                        isFilterPreviewLoading = model.isFilterPreviewLoading,
                        page = model.page,
                        total = model.total,
                        isLoading = model.isLoading,
                        isLoadingNextPage = model.isLoadingNextPage,
                        isRefreshing = model.isRefreshing,
                        hasNextPage = model.hasNextPage,
                        errorMessage = model.errorMessage,
                        collapsedCreationDates = model.collapsedCreationDates
                    )
                }

            /**
             * Each callback here forwards directly to the same-named component method with the
             * same arguments, and no state is kept in this object.
             */
            override fun onBackClick() = component.onBackClick()
            override fun onRetryClick() = component.onRetryClick()
            override fun onRefresh() = component.onRefresh()
            override fun onLoadNextPage() = component.onLoadNextPage()
            override fun onFilterClick() = component.onFilterClick()
            override fun onFilterDismissClick() = component.onFilterDismissClick()
            override fun onFilterApplyClick() = component.onFilterApplyClick()
            override fun onFilterResetClick() = component.onFilterResetClick()
            override fun onFilterCategoryClick(categoryId: String) = component.onFilterCategoryClick(categoryId)
            override fun onFilterCategoryLoadNextPage(categoryId: String) = component.onFilterCategoryLoadNextPage(categoryId)
            override fun onFilterOptionClick(
                categoryId: String,
                value: String
            ) = component.onFilterOptionClick(categoryId, value)
            override fun onCreationDateClick(creationDateKey: String) = component.onCreationDateClick(creationDateKey)
            override fun onActionClick(actionId: String) = component.onActionClick(actionId)
            override fun onCreateActionClick() = component.onCreateActionClick()
        }
    }

    // Passes the adapted state to the ActionsScreen overload that accepts ActionsState.
    ActionsScreen(state)
}
