/*
 * Previews a pending filter selection by fetching the first list page with those filters instead
 * of the applied ones.
 */
package com.example.rensarel.feature.actions.list

import com.example.rensarel.feature.actions.domain.GetActionsResult

internal suspend fun ActionsComponent.loadFilterPreviewActions(
    pendingFilters: Map<String, String>
): GetActionsResult {
    return loadActions(
        page = 0,
        filters = toActionsFilterSelection(pendingFilters)
    )
}
