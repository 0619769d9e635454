/*
 * Fetches one page of a category's values, mapping the definition's type to the domain filter type
 * by enum name; valueOf throws if no constant has that name.
 */
package com.example.rensarel.feature.actions.list

import com.example.rensarel.feature.actions.domain.ActionsFilterType
import com.example.rensarel.feature.actions.domain.GetActionsFilterItemsResult

internal suspend fun ActionsComponent.loadFilterValuesItems(
    definition: ActionsFilterDefinition,
    page: Int
): GetActionsFilterItemsResult {
    return actionsInteractor.getActionsFilterItems(
        type = ActionsFilterType.valueOf(definition.type.name),
        page = page,
        size = FilterPaginationPageSize
    )
}
