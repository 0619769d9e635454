/*
 * Drives a paged, date-grouped list of actions with a filter sheet, holding all screen state in
 * one observable model that each handler replaces with a copy. List loads go through loadPage,
 * which sets the loading flags and launches loadPageIntoModel on a main-thread scope; the running
 * list load is tracked in loadJob. The filter sheet edits a pending selection kept apart from the
 * applied one, previews its total through filterPreviewJob, and pages each category's values into
 * filterValues. The scope and the back callback are released when the lifecycle is destroyed.
 */
package com.example.rensarel.feature.actions.list

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.app.AppPagination
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.common_filters_values_load_failed
import com.example.rensarel.feature.actions.domain.ActionMenuItem
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsDateGroup
import com.example.rensarel.feature.actions.domain.ActionsFilterSelection
import com.example.rensarel.feature.actions.domain.ActionsInteractor
import com.example.rensarel.feature.actions.domain.GetActionsFilterItemsResult
import com.example.rensarel.feature.actions.domain.GetActionsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString

/**
 * Page size for filter-value requests; with no total from the server, a page of exactly this many
 * values is taken to mean more may follow.
 */
internal const val FilterPaginationPageSize = 20

class ActionsComponent(
    componentContext: ComponentContext,
    internal val actionsInteractor: ActionsInteractor,
    title: String,
    actionType: ActionType?,
    needConfirmation: Boolean,
    private val onOutput: (ActionsComponentState.Output) -> Unit,
) : ActionsComponentState, ComponentContext by componentContext {

    /**
     * SupervisorJob keeps one failed child, such as a preview, from cancelling the others;
     * cancelling the scope on destroy stops every load launched here.
     */
    private val componentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Single source of screen state; every change replaces the whole value with a copy, and the
     * extension functions in this package read and write it directly.
     */
    internal val _model = MutableValue(
        ActionsComponentState.Model(
            title = title,
            actionType = actionType,
            needConfirmation = needConfirmation,
        )
    )

    override val model: Value<ActionsComponentState.Model> = _model

    /**
     * Set by loadPage and cleared by loadPageIntoModel when it finishes; it is cancelled only by
     * loads that restart.
     */
    internal var loadJob: Job? = null

    /**
     * Kept so each new pending change, or closing the sheet, can cancel a preview still in flight,
     * so an older result cannot overwrite a newer one.
     */
    private var filterPreviewJob: Job? = null

    private val backCallback = BackCallback { onBackClick() }

    /**
     * The back callback is registered first; it is undone at once if the lifecycle is already
     * destroyed, otherwise when onDestroy arrives.
     */
    init {
        backHandler.register(backCallback)
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            backHandler.unregister(backCallback)
            componentScope.cancel()
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        backHandler.unregister(backCallback)
                        componentScope.cancel()
                    }
                }
            )
        }

        // The first page starts loading as soon as the component is built, which empties the list
        // and sets isLoading.
        loadPage(page = 0, isRefresh = false, restartActiveLoad = false)
    }

    override fun onBackClick() {
        onOutput(ActionsComponentState.Output.Back)
    }

    /**
     * Does nothing in a list without an action type ("confirmation required"): a new document
     * needs its type.
     */
    override fun onCreateActionClick() {
        val actionType = _model.value.actionType ?: return
        onOutput(ActionsComponentState.Output.CreateAction(actionType))
    }

    override fun onActionClick(actionId: String) {
        // Marked locally first so the row shows as viewed at once; the server request then runs
        // without holding up navigation, which is emitted right away.
        markActionViewedLocally(actionId)
        componentScope.launch {
            // The repository lets a failed request through as an exception; the document opens
            // anyway.
            runCatching { markActionViewed(actionId) }
        }
        onOutput(ActionsComponentState.Output.ActionSelected(actionId))
    }

    override fun onCreationDateClick(creationDateKey: String) {
        val currentModel = _model.value
        val collapsed = currentModel.collapsedCreationDates
        // Toggles the key in the collapsed set: with {"a"}, clicking "a" gives {} and clicking "b"
        // gives {"a", "b"}.
        _model.value = currentModel.copy(
            collapsedCreationDates = if (creationDateKey in collapsed) {
                collapsed - creationDateKey
            } else {
                collapsed + creationDateKey
            }
        )
    }

    override fun onLoadNextPage() {
        val currentModel = _model.value
        // No next page while any load runs, after the last page, or before a load has produced any
        // groups.
        if (
            currentModel.isLoading ||
            currentModel.isLoadingNextPage ||
            currentModel.isRefreshing ||
            !currentModel.hasNextPage ||
            currentModel.groups.isEmpty()
        ) {
            return
        }

        // Requests the page after the last one the model holds, e.g. page 3 after page 2.
        loadPage(page = currentModel.page + 1, isRefresh = false, restartActiveLoad = false)
    }

    override fun onRetryClick() {
        // Retry reloads from scratch, emptying the list and cancelling any load still running.
        loadPage(page = 0, isRefresh = false, restartActiveLoad = true)
    }

    override fun onRefresh() {
        // Refresh reloads page 0 but keeps the current list shown until the result replaces it.
        loadPage(page = 0, isRefresh = true, restartActiveLoad = true)
    }

    override fun onDetailStatusChanged() {
        // A status change reported from the detail screen is handled as a refresh, so the list
        // stays visible while it reloads.
        loadPage(page = 0, isRefresh = true, restartActiveLoad = true)
    }

    /**
     * The sheet opens on the applied filters; nothing is previewed until a choice changes.
     */
    override fun onFilterClick() {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isFilterSheetVisible = true,
            expandedFilterId = null,
            pendingFilters = currentModel.selectedFilters,
            filterPreviewTotal = null,
            isFilterPreviewLoading = false,
        )
    }

    override fun onFilterApplyClick() {
        filterPreviewJob?.cancel()
        val currentModel = _model.value
        // Pending choices become the applied ones, then the list reloads from page 0, replacing
        // any running load.
        _model.value = currentModel.copy(
            isFilterSheetVisible = false,
            selectedFilters = currentModel.pendingFilters,
            filterPreviewTotal = null,
            isFilterPreviewLoading = false,
        )
        loadPage(page = 0, isRefresh = false, restartActiveLoad = true)
    }

    override fun onFilterDismissClick() {
        filterPreviewJob?.cancel()
        val currentModel = _model.value
        // Closing without applying drops pending edits back to the applied selection.
        _model.value = currentModel.copy(
            isFilterSheetVisible = false,
            pendingFilters = currentModel.selectedFilters,
            filterPreviewTotal = null,
            isFilterPreviewLoading = false,
        )
    }

    override fun onFilterResetClick() {
        // Clears every pending choice; if nothing was applied, pending equals applied and no
        // preview runs.
        updatePendingFilters(emptyMap())
    }

    /**
     * A category's values are loaded the first time it opens.
     */
    override fun onFilterCategoryClick(categoryId: String) {
        val currentModel = _model.value
        // Clicking the open category closes it; clicking another opens that one and closes the
        // previous.
        val isExpanding = currentModel.expandedFilterId != categoryId
        _model.value = currentModel.copy(expandedFilterId = if (isExpanding) categoryId else null)
        // A category that already has an entry, even a failed one, is not reloaded here;
        // onFilterCategoryLoadNextPage retries it.
        if (isExpanding && currentModel.filterValues[categoryId] == null) {
            loadFilterValues(categoryId, page = 0)
        }
    }

    /**
     * Choosing the pending value again clears it; one value per category.
     */
    override fun onFilterOptionClick(categoryId: String, value: String) {
        val pendingFilters = _model.value.pendingFilters
        // Example: with pending {status: "a"}, clicking status "a" gives {} and clicking status
        // "b" gives {status: "b"}.
        updatePendingFilters(
            if (pendingFilters[categoryId] == value) {
                pendingFilters - categoryId
            } else {
                pendingFilters + (categoryId to value)
            }
        )
    }

    /**
     * Also the retry of a failed first load, which left no values.
     */
    override fun onFilterCategoryLoadNextPage(categoryId: String) {
        // A missing entry counts as an empty state, so a category never loaded starts at page 0.
        val values = _model.value.filterValues[categoryId] ?: ActionsComponentState.FilterValuesState()
        when {
            // A category that is already loading ignores the request.
            values.isLoading || values.isLoadingNextPage -> Unit
            values.rootValues.isEmpty() -> loadFilterValues(categoryId, page = 0)
            values.hasNextPage -> loadFilterValues(categoryId, page = values.page + 1)
        }
    }

    /**
     * Default filters are the applied selection read at call time; type and confirmation flag come
     * from the model and the page size from AppPagination.
     */
    internal suspend fun loadActions(
        page: Int,
        filters: ActionsFilterSelection = toActionsFilterSelection(_model.value.selectedFilters),
    ): GetActionsResult {
        val currentModel = _model.value
        return actionsInteractor.getActions(
            page = page,
            size = AppPagination.PageSize,
            actionType = currentModel.actionType,
            needConfirmation = currentModel.needConfirmation,
            filters = filters,
        )
    }

    /**
     * Filter ids map onto the request's fields by meaning: the issuer is the MOL, the receiver and
     * the one who accepted a return are the receiving MOL.
     */
    internal fun toActionsFilterSelection(filters: Map<String, String>): ActionsFilterSelection =
        ActionsFilterSelection(
            molId = filters[ActionsFilterDefinition.GiveIssuer.id],
            molReceivingId = filters[ActionsFilterDefinition.GiveReceiver.id]
                ?: filters[ActionsFilterDefinition.ReturnAccepted.id],
            statusId = filters[ActionsFilterDefinition.Status.id],
            exploitingId = filters[ActionsFilterDefinition.ReturnExploiting.id],
            balanceUnitFromId = filters[ActionsFilterDefinition.RelocationOrganization.id],
            structuralUnitFromId = filters[ActionsFilterDefinition.RelocationDepartment.id],
        )

    /**
     * Flattening drops the date grouping; used to merge pages and find items by id.
     */
    internal fun flatItems(groups: List<ActionsDateGroup>): List<ActionMenuItem> =
        groups.flatMap { group -> group.items }

    internal fun itemsCount(groups: List<ActionsDateGroup>): Int =
        groups.sumOf { group -> group.items.size }

    /**
     * Clears all three loading flags but keeps the current list, so a failed next page leaves the
     * loaded items visible.
     */
    internal fun applyLoadError(message: String) {
        _model.value = _model.value.copy(
            isLoading = false,
            isLoadingNextPage = false,
            isRefreshing = false,
            errorMessage = message,
        )
    }

    /**
     * Retry, refresh and apply cancel a running load and start over; other requests made while a
     * load runs are dropped. Only a first-page load that is not a refresh clears the list.
     */
    private fun loadPage(page: Int, isRefresh: Boolean, restartActiveLoad: Boolean) {
        val currentModel = _model.value
        val isFirstPage = page == 0
        // Page 0 with refresh keeps the groups while loading; page 3 keeps them and sets
        // isLoadingNextPage; only page 0 without refresh empties them.
        val shouldReplaceItems = isFirstPage && !isRefresh

        // A load already running is either cancelled, when restartActiveLoad is set, or makes this
        // call return with no change.
        if (currentModel.isLoading || currentModel.isLoadingNextPage || currentModel.isRefreshing) {
            if (restartActiveLoad) {
                loadJob?.cancel()
            } else {
                return
            }
        }

        // The old error is cleared and the flags set before the request starts; for the calls made
        // in this class exactly one of the three loading flags ends up true.
        _model.value = currentModel.copy(
            groups = if (shouldReplaceItems) emptyList() else currentModel.groups,
            page = if (shouldReplaceItems) 0 else currentModel.page,
            total = if (shouldReplaceItems) null else currentModel.total,
            isLoading = shouldReplaceItems,
            isLoadingNextPage = !isFirstPage,
            isRefreshing = isRefresh,
            hasNextPage = if (shouldReplaceItems) true else currentModel.hasNextPage,
            errorMessage = null,
        )

        // Job kept so a later restart can cancel it.
        loadJob = componentScope.launch {
            loadPageIntoModel(isFirstPage = isFirstPage, page = page, isRefresh = isRefresh)
        }
    }

    /**
     * Pending choices equal to the applied ones need no preview: the applied total stands.
     */
    private fun updatePendingFilters(pendingFilters: Map<String, String>) {
        filterPreviewJob?.cancel()
        val currentModel = _model.value
        // Map equality compares entries, so picking back the applied choices ends the preview and
        // leaves the applied total standing.
        val needsPreview = pendingFilters != currentModel.selectedFilters
        _model.value = currentModel.copy(
            pendingFilters = pendingFilters,
            filterPreviewTotal = null,
            isFilterPreviewLoading = needsPreview,
        )
        if (!needsPreview) return

        filterPreviewJob = componentScope.launch {
            val result = withContext(Dispatchers.IO) { loadFilterPreviewActions(pendingFilters) }
            // The preview total is the server's total, or the count of first-page items when none
            // comes; any error leaves it null.
            _model.value = _model.value.copy(
                filterPreviewTotal = (result as? GetActionsResult.Success)?.page?.let { page ->
                    page.total ?: page.items.size
                },
                isFilterPreviewLoading = false,
            )
        }
    }

    private fun loadFilterValues(categoryId: String, page: Int) {
        // An unknown category id leaves state untouched.
        val definition = ActionsFilterDefinition.byId(categoryId) ?: return
        val isFirstPage = page == 0
        // Flags are set before the launch: a first page sets isLoading, a later one
        // isLoadingNextPage.
        updateFilterValues(categoryId) { values ->
            values.copy(isLoading = isFirstPage, isLoadingNextPage = !isFirstPage, errorMessage = null)
        }

        componentScope.launch {
            when (val result = withContext(Dispatchers.IO) { loadFilterValuesItems(definition, page) }) {
                is GetActionsFilterItemsResult.Success -> updateFilterValues(categoryId) { values ->
                    val loadedValues = result.page.items.map { item ->
                        ActionsComponentState.FilterValue(value = item.id, title = item.title)
                    }
                    // A first page replaces the values and later pages append; a repeated value
                    // keeps its first copy.
                    val rootValues = ((if (isFirstPage) emptyList() else values.rootValues) + loadedValues)
                        .distinctBy { value -> value.value }
                    val total = result.page.total
                    values.copy(
                        rootValues = rootValues,
                        page = result.page.page ?: page,
                        total = total,
                        isLoading = false,
                        isLoadingNextPage = false,
                        // Without a total, a full page of 20 means more may follow.
                        hasNextPage = if (total != null) {
                            // E.g. total 45 with 40 values held means more; without a total, 7
                            // values loaded means none.
                            rootValues.size < total
                        } else {
                            loadedValues.size == FilterPaginationPageSize
                        },
                        errorMessage = null,
                    )
                }

                is GetActionsFilterItemsResult.BusinessError -> applyFilterValuesError(categoryId, result.message)

                // Network errors get a generic resource message, read inside the coroutine because
                // getString suspends.
                GetActionsFilterItemsResult.NetworkError -> applyFilterValuesError(
                    categoryId,
                    getString(Res.string.common_filters_values_load_failed),
                )
            }
        }
    }

    private fun applyFilterValuesError(categoryId: String, message: String) {
        updateFilterValues(categoryId) { values ->
            values.copy(isLoading = false, isLoadingNextPage = false, errorMessage = message)
        }
    }

    private fun updateFilterValues(
        categoryId: String,
        update: (ActionsComponentState.FilterValuesState) -> ActionsComponentState.FilterValuesState,
    ) {
        val currentModel = _model.value
        // A category without an entry starts from a default state; its map entry is replaced, not
        // merged.
        val values = currentModel.filterValues[categoryId] ?: ActionsComponentState.FilterValuesState()
        _model.value = currentModel.copy(filterValues = currentModel.filterValues + (categoryId to update(values)))
    }

    private fun markActionViewedLocally(actionId: String) {
        val currentModel = _model.value
        // No model update when the item is absent or already viewed.
        if (flatItems(currentModel.groups).none { item -> item.id == actionId && !item.viewed }) return

        // Groups are rebuilt with only the matching item's viewed flag changed.
        _model.value = currentModel.copy(
            groups = currentModel.groups.map { group ->
                ActionsDateGroup(
                    key = group.key,
                    label = group.label,
                    items = group.items.map { item ->
                        if (item.id == actionId) item.copy(viewed = true) else item
                    },
                )
            }
        )
    }
}
