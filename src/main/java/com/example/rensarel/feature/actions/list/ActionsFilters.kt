/*
 * Derives the figures the actions screen shows from ActionsState.Model. actionsFilterDefinitions
 * picks the categories for the model's action type. actionsFilterCategories then combines each
 * category with the pending choice, the expanded id and the loaded values stored under its id.
 * Because of this, those maps must be keyed by ActionsFilterDefinition ids.
 */
package com.example.rensarel.feature.actions.list

import com.example.rensarel.ui.model.ActionMenuItemUiModel
import com.example.rensarel.ui.model.ActionTypeUi

internal fun ActionsState.Model.visibleActions(): List<ActionMenuItemUiModel> {
    return groups.flatMap { it.items }
}

/**
 * Prefers the preview total, then the list total, then the count of loaded items. With
 * filterPreviewTotal null and total 42 it gives 42. With both null and two groups of three items
 * it gives 6.
 */
internal fun ActionsState.Model.filterResultCount(): Int {
    return filterPreviewTotal ?: total ?: visibleActions().size
}

internal fun ActionsState.Model.activeFilterCount(): Int {
    return selectedFilters.size
}

internal fun ActionsState.Model.actionsFilterCategories(): List<ActionsFilterCategory> {
    return actionsFilterDefinitions(actionType).map { filter ->
        val selectedValue = pendingFilters[filter.id]
        val filterState = filterValues[filter.id] ?: ActionsState.FilterValuesState()

        ActionsFilterCategory(
            id = filter.id,
            titleResource = filter.titleResource,
            selectedCount = if (selectedValue == null) 0 else 1,
            isExpanded = expandedFilterId == filter.id,
            options = filterState.rootValues.map { option ->
                ActionsFilterOption(
                    value = option.value,
                    title = option.title,
                    isSelected = option.value == selectedValue
                )
            },
            isLoading = filterState.isLoading,
            isLoadingNextPage = filterState.isLoadingNextPage,
            hasNextPage = filterState.hasNextPage,
            errorMessage = filterState.errorMessage
        )
    }
}

/**
 * A null action type yields no categories. Each other type gets its own two categories followed by
 * Status. Because this is a when expression, it must cover every ActionTypeUi, so a new type needs
 * a branch here.
 */
internal fun actionsFilterDefinitions(actionType: ActionTypeUi?): List<ActionsFilterDefinition> {
    return when (actionType) {
        null -> emptyList()
        ActionTypeUi.GIVE -> listOf(
            ActionsFilterDefinition.GiveIssuer,
            ActionsFilterDefinition.GiveReceiver,
            ActionsFilterDefinition.Status
        )
        ActionTypeUi.RETURN -> listOf(
            ActionsFilterDefinition.ReturnAccepted,
            ActionsFilterDefinition.ReturnExploiting,
            ActionsFilterDefinition.Status
        )
        ActionTypeUi.RELOCATION -> listOf(
            ActionsFilterDefinition.RelocationOrganization,
            ActionsFilterDefinition.RelocationDepartment,
            ActionsFilterDefinition.Status
        )
    }
}
