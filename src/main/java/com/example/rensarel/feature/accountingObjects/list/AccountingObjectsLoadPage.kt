/*
 * Runs one list page request off the main thread and writes the outcome into the component's
 * model. Success replaces the items on a first page and appends them otherwise; a business error
 * passes the server message through, and a network error becomes a typed error chosen by page and
 * refresh flag.
 */
package com.example.rensarel.feature.accountingObjects.list

import com.example.rensarel.app.AppPagination
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountingObjectsLoadPage(
    private val isFirstPage: Boolean,
    private val component: AccountingObjectsComponent,
    private val page: Int,
    private val isRefresh: Boolean,
    private val searchQuery: String?,
) {
    suspend operator fun invoke() {
        // Only the request runs on IO; the model writes below happen after withContext returns to
        // the component's main scope.
        when (val result = withContext(Dispatchers.IO) {
            component.loadAccountingObjects(page, searchQuery)
        }) {
            is GetAccountingObjectsResult.Success -> {
                val items = result.page.items
                // Appends to the items as they are now, not as they were at launch. A refresh
                // counts as a first page, so its answer replaces the old items.
                val nextItems = (if (isFirstPage) emptyList() else component._model.value.items) + items
                val total = result.page.total
                // With a total, hasNextPage compares the accumulated count. For example, total 25
                // after two pages of 10 gives 20 < 25, so more follow.
                component._model.value = component._model.value.copy(
                    items = nextItems,
                    page = result.page.page ?: page,
                    total = total,
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingNextPage = false,
                    // Without a total, a full page of 10 items means more may follow
                    hasNextPage = total?.let { nextItems.size < it } ?: (items.size == AppPagination.PageSize),
                    error = null,
                    errorMessage = null,
                )
            }

            is GetAccountingObjectsResult.BusinessError -> {
                // error stays null here, so the screen gets the server message rather than a typed
                // failure.
                component.applyLoadError(result.message)
            }

            GetAccountingObjectsResult.NetworkError -> {
                // For example, page 0 with refresh gives RefreshFailed, page 0 without refresh
                // gives LoadFailed, and page 3 gives NextPageFailed.
                val componentErr = if (isFirstPage) {
                    if (isRefresh) {
                        AccountingObjectsComponentError.RefreshFailed
                    } else {
                        AccountingObjectsComponentError.LoadFailed
                    }
                } else {
                    AccountingObjectsComponentError.NextPageFailed
                }
                component.applyLoadError(error = componentErr)
            }
        }
    }
}
