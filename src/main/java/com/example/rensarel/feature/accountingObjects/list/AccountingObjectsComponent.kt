/*
 * Drives the accounting objects screen by keeping one immutable Model in a MutableValue: each
 * handler reads the current model, copies it with changes and writes it back. List loads go
 * through loadPage, which resets or extends the model and launches AccountingObjectsLoadPage, and
 * that helper calls back into loadAccountingObjects and writes the outcome into _model. The filter
 * sheet edits pendingFilters, which become selectedFilters only on apply, while helper classes
 * fetch top filter values, child values and a preview count. Selected ids live in the model, and a
 * map of seen objects lets a selection outlast reloads. All coroutines run in componentScope,
 * which is cancelled on destroy.
 */
package com.example.rensarel.feature.accountingObjects.list

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.app.AppPagination
import com.example.rensarel.app.AppSearch
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.accounting_objects_error_exploiting_missing
import com.example.rensarel.design.resources.common_filters_values_load_failed
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterItem
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterItemsPage
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterSelection
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsInteractor
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsFilterItemsResult
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsResult
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsComponentState.FilterValue
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsComponentState.FilterValuesState
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsComponentState.Model
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsComponentState.Output
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsInteractor
import com.example.rensarel.feature.mainSettings.domain.MainSettingsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString

/**
 * Page size for filter items, also asked for by the filter result classes.
 */
internal const val FilterPaginationPageSize = 20

/**
 * The accounting objects list: all objects or the employee's own, or, opened from an action
 * document, a picker of the objects that action may take.
 */
class AccountingObjectsComponent(
    componentContext: ComponentContext,
    internal val accountingObjectsInteractor: AccountingObjectsInteractor,
    private val mainSettingsInteractor: MainSettingsInteractor,
    private val actionsInteractor: ActionsInteractor,
    title: String?,
    private val listType: AccountingObjectsListType,
    private val exploitingId: String?,
    selectedIds: List<String>,
    private val onOutput: (AccountingObjectsComponentState.Output) -> Unit,
) : AccountingObjectsComponentState, ComponentContext by componentContext {

    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main is where the model
     * writes happen, because network calls move to IO with withContext and return here before
     * writing.
     */
    private val componentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // The action a picker selects for; null for the plain lists.
    private val actionType: ActionType? = when (listType) {
        // A picker gets an action type; that also sets isActionSelectionMode, so item clicks
        // toggle selection without entering multi-select.
        AccountingObjectsListType.GiveSelection -> ActionType.GIVE
        AccountingObjectsListType.ReturnSelection -> ActionType.RETURN
        AccountingObjectsListType.MoveSelection -> ActionType.RELOCATION
        AccountingObjectsListType.All,
        AccountingObjectsListType.Employee -> null
    }

    /**
     * A picker starts with the caller's selectedIds, but selectedObjects starts empty, so those
     * ids become returnable objects only once they show up in loaded items.
     */
    internal val _model = MutableValue(
        Model(
            title = title.orEmpty(),
            selectedIds = selectedIds.toSet(),
            isActionSelectionMode = actionType != null,
            isEmployeeObjectsMode = listType == AccountingObjectsListType.Employee,
        )
    )

    override val model: Value<Model> = _model

    // Selected objects seen so far, so a selection survives a new search or filter.
    private val selectedObjects = LinkedHashMap<String, AccountingObject>()
    /**
     * Each handle lets a newer request cancel an older one: a first-page load, the search
     * debounce, the filter preview, and one top-list load per category id.
     */
    private var loadJob: Job? = null
    private var searchJob: Job? = null
    private var previewJob: Job? = null
    private val filterValuesJobs = HashMap<String, Job>()

    // The last page request, replayed by retry.
    private var lastPage = 0
    private var lastIsRefresh = false

    private val backCallback = BackCallback { onBackClick() }

    init {
        backHandler.register(backCallback)

        // An already destroyed context would never call onDestroy, so the callback and scope are
        // torn down at once.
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

        // Settings are read alongside the first page load; only a successful read touches the
        // model.
        componentScope.launch {
            // Unreadable settings keep the defaults, which show every row.
            runCatching { mainSettingsInteractor.getAccountingObjectSettings() }.onSuccess {
                _model.value = _model.value.copy(accountingObjectSettings = it)
            }
        }
        loadPage(page = 0)
    }

    /**
     * Back closes the innermost layer first: an open filter sheet, discarding its pending edits,
     * then selection mode, and only then the screen.
     */
    override fun onBackClick() {
        val currentModel = _model.value
        when {
            currentModel.isFilterSheetVisible -> onFilterDismissClick()
            currentModel.isSelectionMode -> onCloseSelectionModeClick()
            else -> onOutput(Output.Back)
        }
    }

    /**
     * loadPage records lastPage and lastIsRefresh before launching, so a failed next page is
     * retried as that same page, not as page 0.
     */
    override fun onRetryClick() {
        loadPage(page = lastPage, isRefresh = lastIsRefresh)
    }

    override fun onRefresh() {
        loadPage(page = 0, isRefresh = true)
    }

    override fun onLoadNextPage() {
        val currentModel = _model.value
        // After a failure the next page waits for retry, so a list kept near its end does not
        // repeat the failing request.
        if (
            currentModel.isLoading ||
            currentModel.isLoadingNextPage ||
            currentModel.isRefreshing ||
            !currentModel.hasNextPage ||
            currentModel.items.isEmpty() ||
            currentModel.error != null ||
            currentModel.errorMessage != null
        ) {
            return
        }
        // model.page holds the last page number the server reported, or the requested one, so the
        // next request is one above it.
        loadPage(page = currentModel.page + 1)
    }

    /**
     * An unchanged query returns early, so re-sent text does not restart a load. The query is
     * stored first because loadPage reads it from the model; only text left unchanged for
     * AppSearch.DebounceMillis reaches loadPage.
     */
    override fun onSearchQueryChanged(query: String) {
        if (query == _model.value.searchQuery) return
        _model.value = _model.value.copy(searchQuery = query)
        searchJob?.cancel()
        searchJob = componentScope.launch {
            delay(AppSearch.DebounceMillis)
            loadPage(page = 0)
        }
    }

    /**
     * An explicit search skips the debounce and cancels the pending one, so the page is not
     * requested twice.
     */
    override fun onSearchClick() {
        searchJob?.cancel()
        loadPage(page = 0)
    }

    /**
     * Outside any selection a click opens the object. In multi-select or a picker it toggles the
     * id, and selectedObjects keeps the object so it can still be returned after it leaves the
     * loaded items.
     */
    override fun onItemClick(item: AccountingObject) {
        val currentModel = _model.value
        if (!currentModel.isSelectionMode && !currentModel.isActionSelectionMode) {
            onOutput(Output.AccountingObjectSelected(title = item.catalogItemName, id = item.id))
            return
        }
        val selectedIds = if (item.id in currentModel.selectedIds) {
            selectedObjects.remove(item.id)
            currentModel.selectedIds - item.id
        } else {
            selectedObjects[item.id] = item
            currentModel.selectedIds + item.id
        }
        _model.value = currentModel.copy(selectedIds = selectedIds)
    }

    /**
     * Multi-select always starts with nothing selected.
     */
    override fun onEnterSelectionModeClick() {
        selectedObjects.clear()
        _model.value = _model.value.copy(isSelectionMode = true, selectedIds = emptySet())
    }

    override fun onCloseSelectionModeClick() {
        selectedObjects.clear()
        _model.value = _model.value.copy(
            isSelectionMode = false,
            isActionMenuVisible = false,
            selectedIds = emptySet(),
        )
    }

    /**
     * For example, with A and B loaded and only A selected, containsAll is false, so both become
     * selected. A second click removes A and B but keeps ids selected during earlier searches.
     */
    override fun onToggleSelectAllClick() {
        val currentModel = _model.value
        val loadedIds = currentModel.items.map { it.id }.toSet()
        // With every loaded item selected this clears them; otherwise it selects them all.
        val selectedIds = if (currentModel.selectedIds.containsAll(loadedIds)) {
            loadedIds.forEach(selectedObjects::remove)
            currentModel.selectedIds - loadedIds
        } else {
            currentModel.items.forEach { selectedObjects[it.id] = it }
            currentModel.selectedIds + loadedIds
        }
        _model.value = currentModel.copy(selectedIds = selectedIds)
    }

    /**
     * The action menu opens only when something is selected.
     */
    override fun onActionClick() {
        if (_model.value.selectedIds.isEmpty()) return
        _model.value = _model.value.copy(isActionMenuVisible = true)
    }

    override fun onActionMenuDismissClick() {
        _model.value = _model.value.copy(isActionMenuVisible = false)
    }

    override fun onIssueSelectedObjectsClick() {
        createActionFromSelectedObjects(ActionType.GIVE)
    }

    override fun onMoveSelectedObjectsClick() {
        createActionFromSelectedObjects(ActionType.RELOCATION)
    }

    override fun onDeleteSelectedObjectsClick() {
        // Takes the selected objects off this list only; nothing is deleted on the server.
        val currentModel = _model.value
        val items = currentModel.items.filterNot { it.id in currentModel.selectedIds }
        // total drops by the number removed. For example, total 30 with 3 loaded items selected
        // becomes 27; a null total stays null.
        _model.value = currentModel.copy(
            items = items,
            total = currentModel.total?.let { it - (currentModel.items.size - items.size) },
        )
        // Clears the selection afterwards, which also hides the action menu.
        onCloseSelectionModeClick()
    }

    override fun onSelectClick() {
        onOutput(Output.AccountingObjectsSelected(items = selectedItems()))
    }

    /**
     * The sheet edits a copy: pendingFilters starts as the applied selectedFilters, and only
     * onFilterApplyClick copies it back.
     */
    override fun onFilterClick() {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isFilterSheetVisible = true,
            pendingFilters = currentModel.selectedFilters,
            filterPreviewTotal = null,
        )
    }

    /**
     * Dismissing throws away pending edits and stops the preview count.
     */
    override fun onFilterDismissClick() {
        previewJob?.cancel()
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isFilterSheetVisible = false,
            pendingFilters = currentModel.selectedFilters,
            filterPreviewTotal = null,
            isFilterPreviewLoading = false,
        )
    }

    override fun onFilterResetClick() {
        // Running top-list loads are cancelled so their results do not fill the cleared values
        // again.
        filterValuesJobs.values.forEach { it.cancel() }
        filterValuesJobs.clear()
        // Trees opened below their top level start again from the top.
        _model.value = _model.value.copy(
            pendingFilters = emptyMap(),
            filterValues = emptyMap(),
            expandedFilterId = null,
        )
        // The preview is recounted with no pending filters.
        loadFilterPreview()
    }

    override fun onFilterApplyClick() {
        previewJob?.cancel()
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isFilterSheetVisible = false,
            selectedFilters = currentModel.pendingFilters,
            filterPreviewTotal = null,
            isFilterPreviewLoading = false,
        )
        // Compared against the selectedFilters of the captured model, so applying unchanged
        // filters keeps the current list and sends no request.
        if (currentModel.pendingFilters != currentModel.selectedFilters) {
            loadPage(page = 0)
        }
    }

    override fun onFilterCategoryClick(categoryId: String) {
        val currentModel = _model.value
        // Clicking the open category collapses it.
        if (currentModel.expandedFilterId == categoryId) {
            _model.value = currentModel.copy(expandedFilterId = null)
            return
        }
        _model.value = currentModel.copy(expandedFilterId = categoryId)
        val values = currentModel.filterValues[categoryId]
        // Values load when the category was never loaded, or when an earlier load left no values
        // and nothing is running, which retries a failed load.
        if (values == null || (values.rootValues.isEmpty() && !values.isLoading)) {
            loadFilterValues(categoryId, page = 0)
        }
    }

    override fun onFilterCategoryLoadNextPage(categoryId: String) {
        val values = _model.value.filterValues[categoryId] ?: FilterValuesState()
        // The same callback retries a failed first load.
        if (values.rootValues.isEmpty()) {
            loadFilterValues(categoryId, page = 0)
        } else if (values.hasNextPage) {
            loadFilterValues(categoryId, page = values.page + 1)
        }
    }

    override fun onFilterOptionClick(categoryId: String, value: String) {
        val definition = AccountingObjectsFilterDefinition.byId(categoryId) ?: return
        val currentModel = _model.value
        val values = currentModel.filterValues[categoryId] ?: FilterValuesState()
        // For a value that filterLoadMoreParentId maps to a parent id, the click asks for that
        // parent's next child page instead of selecting. A missing page entry counts as 0, so page
        // 1 is requested.
        value.filterLoadMoreParentId()?.let { parentId ->
            loadFilterChildren(categoryId, parentId, page = (values.childPagesByParentId[parentId] ?: 0) + 1)
            return
        }

        // A category holds one pending value: clicking it again unselects it, and any other value
        // replaces it.
        val wasSelected = currentModel.pendingFilters[categoryId] == value
        _model.value = currentModel.copy(
            pendingFilters = if (wasSelected) {
                currentModel.pendingFilters - categoryId
            } else {
                currentModel.pendingFilters + (categoryId to value)
            },
        )

        // For such categories, selecting a root that has children opens it as the new list. The
        // check against currentParentValue keeps a click on the already open parent from
        // reloading.
        if (definition.replacesOptionsOnParentClick) {
            val option = values.rootValues.firstOrNull { it.value == value }
            if (wasSelected && values.currentParentValue?.value == value) {
                // Unselecting the open parent goes back to the top level.
                openFilterParent(categoryId, parent = null)
            } else if (!wasSelected && option?.hasChildren == true && option != values.currentParentValue) {
                openFilterParent(categoryId, parent = option)
            }
        }
        // Every selection change recounts the preview.
        loadFilterPreview()
    }

    override fun onFilterOptionChildrenClick(categoryId: String, value: String) {
        val values = _model.value.filterValues[categoryId] ?: FilterValuesState()
        // Expansion toggles locally. Children load only the first time a value is expanded; later
        // expands reuse the cached list.
        if (value in values.expandedValueIds) {
            updateFilterValues(categoryId) { it.copy(expandedValueIds = it.expandedValueIds - value) }
            return
        }
        updateFilterValues(categoryId) { it.copy(expandedValueIds = it.expandedValueIds + value) }
        if (value !in values.childValuesByParentId) {
            loadFilterChildren(categoryId, value, page = 0)
        }
    }

    /**
     * Filters default to the applied ones. Employee objects take no filters, and a picker asks
     * only for the objects its action may take.
     */
    internal suspend fun loadAccountingObjects(
        page: Int,
        query: String?,
        filters: AccountingObjectsFilterSelection = toAccountingObjectsFilterSelection(_model.value.selectedFilters),
    ): GetAccountingObjectsResult {
        // A null query is sent as an empty string.
        val searchQuery = query.orEmpty()
        if (listType == AccountingObjectsListType.Employee) {
            return accountingObjectsInteractor.getEmployeeAccountingObjects(
                page = page,
                size = AppPagination.PageSize,
                searchQuery = searchQuery,
            )
        }
        // The All list sends no status or exploiting filter.
        val actionType = actionType ?: return accountingObjectsInteractor.getAccountingObjects(
            page = page,
            size = AppPagination.PageSize,
            searchQuery = searchQuery,
            filters = filters,
        )

        // A return takes back the objects of the document's exploiting, so it needs one.
        val isReturn = listType == AccountingObjectsListType.ReturnSelection
        if (isReturn && exploitingId.isNullOrBlank()) {
            return GetAccountingObjectsResult.BusinessError(getString(Res.string.accounting_objects_error_exploiting_missing))
        }
        // The action decides which object statuses are allowed or excluded, and exploitingId is
        // sent only for a return.
        val selectionFilter = actionsInteractor.getAccountingObjectsSelectionFilter(actionType)
        return accountingObjectsInteractor.getAccountingObjects(
            page = page,
            size = AppPagination.PageSize,
            searchQuery = searchQuery,
            accountingObjectStatus = selectionFilter.accountingObjectStatus,
            excludeAccountingObjectStatus = selectionFilter.excludeAccountingObjectStatus,
            exploitingId = exploitingId.takeIf { isReturn },
            filters = filters,
        )
    }

    /**
     * Clears every loading flag but keeps items, page and hasNextPage, so a failed next page
     * leaves the loaded list in place. Both the message and the typed error are written, so
     * passing one clears the other.
     */
    internal fun applyLoadError(
        message: String? = null,
        error: AccountingObjectsComponentError? = null,
    ) {
        _model.value = _model.value.copy(
            isLoading = false,
            isLoadingNextPage = false,
            isRefreshing = false,
            errorMessage = message,
            error = error,
        )
    }

    /**
     * Maps the sheet's category id to value map onto request fields; categories absent from the
     * map become null.
     */
    internal fun toAccountingObjectsFilterSelection(filters: Map<String, String>) = AccountingObjectsFilterSelection(
        organizationId = filters[AccountingObjectsFilterDefinition.Organization.id],
        departmentId = filters[AccountingObjectsFilterDefinition.Department.id],
        organizationalUnitId = filters[AccountingObjectsFilterDefinition.OrganizationalUnit.id],
        locationId = filters[AccountingObjectsFilterDefinition.Location.id],
        molId = filters[AccountingObjectsFilterDefinition.Mol.id],
        exploitingId = filters[AccountingObjectsFilterDefinition.Exploiting.id],
        statusId = filters[AccountingObjectsFilterDefinition.Status.id],
        assetTypeId = filters[AccountingObjectsFilterDefinition.AssetType.id],
    )

    /**
     * Page 0 restarts the list and cancels a running load; a later page appends to it.
     */
    private fun loadPage(page: Int, isRefresh: Boolean = false) {
        val isFirstPage = page == 0
        // Three modes: page 0 without refresh clears the list and shows the full loader; page 0
        // with refresh keeps the old items until the answer replaces them; a later page keeps the
        // items and appends.
        val replacesItems = isFirstPage && !isRefresh
        lastPage = page
        lastIsRefresh = isRefresh
        // Only a first page cancels the previous load; onLoadNextPage's flags keep a next page
        // from starting during another load.
        if (isFirstPage) loadJob?.cancel()

        val currentModel = _model.value
        // Selected items are stored before the list may be cleared, so they can still be returned
        // after a new search or filter.
        currentModel.items.filter { it.id in currentModel.selectedIds }.forEach { selectedObjects[it.id] = it }
        _model.value = currentModel.copy(
            items = if (replacesItems) emptyList() else currentModel.items,
            page = if (replacesItems) 0 else currentModel.page,
            total = if (replacesItems) null else currentModel.total,
            isLoading = replacesItems,
            isRefreshing = isRefresh,
            isLoadingNextPage = !isFirstPage,
            hasNextPage = if (replacesItems) true else currentModel.hasNextPage,
            errorMessage = null,
            error = null,
        )
        loadJob = componentScope.launch {
            // The query is read as the load starts, while the filters are read later by
            // loadAccountingObjects from the model.
            AccountingObjectsLoadPage(
                isFirstPage = isFirstPage,
                component = this@AccountingObjectsComponent,
                page = page,
                isRefresh = isRefresh,
                searchQuery = _model.value.searchQuery,
            )()
        }
    }

    /**
     * Selection mode closes even when nothing is selected; output is sent only with items.
     */
    private fun createActionFromSelectedObjects(actionType: ActionType) {
        val items = selectedItems()
        onCloseSelectionModeClick()
        if (items.isNotEmpty()) {
            onOutput(Output.CreateActionFromSelectedObjects(actionType = actionType, items = items))
        }
    }

    private fun selectedItems(): List<AccountingObject> {
        val selectedIds = _model.value.selectedIds
        // Loaded items come first and distinctBy keeps the first copy of an id, so a loaded object
        // wins over the stored one.
        return (_model.value.items + selectedObjects.values)
            .filter { it.id in selectedIds }
            .distinctBy { it.id }
    }

    private fun loadFilterPreview() {
        // Each call cancels the previous count and snapshots the model, so the request uses the
        // query and pending filters as they were at the click.
        previewJob?.cancel()
        val currentModel = _model.value
        _model.value = currentModel.copy(isFilterPreviewLoading = true)
        previewJob = componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                AccountingObjectsFilterPreviewResult(
                    component = this@AccountingObjectsComponent,
                    searchQuery = currentModel.searchQuery,
                    pendingFilters = currentModel.pendingFilters,
                )()
            }
            // The count is the page total, or the size of the first page when the server sends
            // none; any result other than Success leaves it null.
            _model.value = _model.value.copy(
                isFilterPreviewLoading = false,
                filterPreviewTotal = (result as? GetAccountingObjectsResult.Success)?.page?.let { it.total ?: it.items.size },
            )
        }
    }

    private fun openFilterParent(categoryId: String, parent: FilterValue?) {
        // Switching parent cancels the category's running load and replaces its whole state,
        // dropping expansions and child caches, before page 0 of the new level loads. A null
        // parent goes back to the roots.
        filterValuesJobs.remove(categoryId)?.cancel()
        updateFilterValues(categoryId) { FilterValuesState(currentParentValue = parent) }
        loadFilterValues(categoryId, page = 0)
    }

    /**
     * Loads one page of a category's top list: its roots, or the children of the open parent,
     * which then leads the list so it can be unselected.
     */
    private fun loadFilterValues(categoryId: String, page: Int) {
        val definition = AccountingObjectsFilterDefinition.byId(categoryId) ?: return
        val values = _model.value.filterValues[categoryId] ?: FilterValuesState()
        // One top-list load per category at a time; a request during a load is ignored.
        if (values.isLoading || values.isLoadingNextPage) return

        updateFilterValues(categoryId) {
            it.copy(isLoading = page == 0, isLoadingNextPage = page > 0, errorMessage = null)
        }
        filterValuesJobs[categoryId] = componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                AccountingObjectsFilterValuesResult(
                    component = this@AccountingObjectsComponent,
                    definition = definition,
                    page = page,
                    currentParentValue = values.currentParentValue,
                )()
            }
            val errorMessage = result.errorMessage()
            updateFilterValues(categoryId) { state ->
                if (result !is GetAccountingObjectsFilterItemsResult.Success) {
                    return@updateFilterValues state.copy(isLoading = false, isLoadingNextPage = false, errorMessage = errorMessage)
                }
                // The open parent stays at the head. On later pages it is removed from the old
                // list and put back in front, so it never appears twice: parent P with [P, a, b]
                // and a new page [c] gives [P, a, b, c]. hasNextPage counts only loaded, so the
                // parent row does not count against the total.
                val parent = listOfNotNull(state.currentParentValue)
                val loaded = (if (page == 0) emptyList() else state.rootValues - parent.toSet()) +
                    result.page.items.map { it.toFilterValue() }
                state.copy(
                    rootValues = parent + loaded,
                    page = result.page.page ?: page,
                    total = result.page.total,
                    isLoading = false,
                    isLoadingNextPage = false,
                    hasNextPage = result.page.hasNextPage(loaded.size),
                )
            }
        }
    }

    private fun loadFilterChildren(categoryId: String, parentId: String, page: Int) {
        val definition = AccountingObjectsFilterDefinition.byId(categoryId) ?: return
        val values = _model.value.filterValues[categoryId] ?: FilterValuesState()
        // One load per parent at a time. The parent must already be among the roots or some child
        // list, because its location level goes into the request.
        if (parentId in values.loadingChildrenValueIds) return
        val parentValue = (values.rootValues + values.childValuesByParentId.values.flatten())
            .firstOrNull { it.value == parentId } ?: return

        updateFilterValues(categoryId) {
            it.copy(loadingChildrenValueIds = it.loadingChildrenValueIds + parentId, errorMessage = null)
        }
        componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                AccountingObjectsFilterChildrenResult(
                    component = this@AccountingObjectsComponent,
                    definition = definition,
                    page = page,
                    parentId = parentId,
                    parentValue = parentValue,
                )()
            }
            val errorMessage = result.errorMessage()
            updateFilterValues(categoryId) { state ->
                val loadingIds = state.loadingChildrenValueIds - parentId
                if (result !is GetAccountingObjectsFilterItemsResult.Success) {
                    // A failed first page collapses the parent, so an empty list is not shown as
                    // expanded; a failed later page keeps what already loaded.
                    return@updateFilterValues state.copy(
                        loadingChildrenValueIds = loadingIds,
                        expandedValueIds = if (page == 0) state.expandedValueIds - parentId else state.expandedValueIds,
                        errorMessage = errorMessage,
                    )
                }
                // Page 0 replaces the parent's children; later pages append to them.
                val children = (if (page == 0) emptyList() else state.childValuesByParentId[parentId].orEmpty()) +
                    result.page.items.map { it.toFilterValue() }
                state.copy(
                    childValuesByParentId = state.childValuesByParentId + (parentId to children),
                    childPagesByParentId = state.childPagesByParentId + (parentId to (result.page.page ?: page)),
                    childTotalsByParentId = result.page.total
                        ?.let { state.childTotalsByParentId + (parentId to it) }
                        ?: state.childTotalsByParentId,
                    childHasNextPageByParentId = state.childHasNextPageByParentId +
                        (parentId to result.page.hasNextPage(children.size)),
                    loadingChildrenValueIds = loadingIds,
                )
            }
        }
    }

    /**
     * Applies a pure update to one category's state, starting from a default state when the
     * category has none yet.
     */
    private fun updateFilterValues(categoryId: String, update: (FilterValuesState) -> FilterValuesState) {
        val currentModel = _model.value
        val values = currentModel.filterValues[categoryId] ?: FilterValuesState()
        _model.value = currentModel.copy(filterValues = currentModel.filterValues + (categoryId to update(values)))
    }

    /**
     * Network failures map to a generic text; a business error keeps the server's message.
     */
    private suspend fun GetAccountingObjectsFilterItemsResult.errorMessage(): String? = when (this) {
        is GetAccountingObjectsFilterItemsResult.Success -> null
        is GetAccountingObjectsFilterItemsResult.BusinessError -> message
        GetAccountingObjectsFilterItemsResult.NetworkError -> getString(Res.string.common_filters_values_load_failed)
    }

    // Without a total, a full page means more may follow.
    private fun AccountingObjectsFilterItemsPage.hasNextPage(loadedCount: Int): Boolean =
        total?.let { loadedCount < it } ?: (items.size == FilterPaginationPageSize)

    /**
     * The item id becomes the value stored in pending filters and used as the parent id.
     */
    private fun AccountingObjectsFilterItem.toFilterValue() = FilterValue(
        value = id,
        title = title,
        hasChildren = hasChildren,
        locationLevel = locationLevel,
    )
}
