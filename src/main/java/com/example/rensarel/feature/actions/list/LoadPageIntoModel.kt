/*
 * Runs one list request off the main thread and folds its result into the model: on success it
 * merges, regroups and sets paging; on failure it records a message. It clears loadJob once the
 * model is updated.
 */
package com.example.rensarel.feature.actions.list

import com.example.rensarel.app.AppPagination
import com.example.rensarel.feature.actions.domain.GetActionsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActionsComponent.loadPageIntoModel(
    isFirstPage: Boolean,
    page: Int,
    isRefresh: Boolean
) {
    when (
        val result = withContext(Dispatchers.IO) {
            loadActions(page)
        }
    ) {
        is GetActionsResult.Success -> {
            // A first page replaces the list; later pages are added to the flattened current
            // items, and a repeated id keeps its first copy.
            val currentItems = if (isFirstPage) emptyList() else flatItems(_model.value.groups)
            val mergedItems = (currentItems + result.page.items).distinctBy { item -> item.id }
            // The interactor rebuilds the date groups from the whole merged list, so earlier
            // groups may change as pages arrive.
            val groupedGroups = actionsInteractor.getGroupedActions(mergedItems)
            val total = result.page.total
            // E.g. total 25 with 25 items held means no next page.
            val reachedTotal = total != null && itemsCount(groupedGroups) >= total
            // Without a total, a full page of 10 items means more may follow
            val hasNextPage = if (total != null) {
                !reachedTotal
            } else {
                result.page.items.size == AppPagination.PageSize
            }
            _model.value = _model.value.copy(
                groups = groupedGroups,
                page = result.page.page ?: page,
                total = total,
                isLoading = false,
                isRefreshing = false,
                isLoadingNextPage = false,
                hasNextPage = hasNextPage,
                errorMessage = null
            )
        }

        is GetActionsResult.BusinessError -> {
            applyLoadError(result.message)
        }

        GetActionsResult.NetworkError -> {
            // The message depends on whether this was a first load, a refresh or a next page.
            applyLoadError(
                if (isFirstPage) {
                    if (isRefresh) "Не удалось обновить операции" else "Не удалось загрузить операции"
                } else {
                    "Не удалось загрузить следующую страницу"
                }
            )
        }
    }

    loadJob = null
}
