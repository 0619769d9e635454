/*
 * Runs the screen for one action document. It loads the document and its system settings, keeps an
 * editable copy in one observable model, and lets the user pick catalog values, edit records, and
 * save or complete. Each handler reads _model.value, builds a new Model with copy and writes it
 * back; coroutines in componentScope do the same when interactor calls return, so the latest write
 * wins. Records are held as the published list plus deletedRecords and serverRecordsTotal, which
 * publishRecords combines into the total shown. Completion runs through complete, which the NFC
 * and PIN handlers call again with their evidence, and results reach the parent only through
 * onOutput.
 */
package com.example.rensarel.feature.actions.detail

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.core.network.actions.ActionDto
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.action_detail_error_barcode_not_found
import com.example.rensarel.design.resources.action_detail_error_barcode_search_failed
import com.example.rensarel.design.resources.action_detail_error_catalog_load_failed
import com.example.rensarel.design.resources.action_detail_error_complete_failed
import com.example.rensarel.design.resources.action_detail_error_exploiting_missing
import com.example.rensarel.design.resources.action_detail_error_give_issued_forbidden
import com.example.rensarel.design.resources.action_detail_error_load_failed
import com.example.rensarel.design.resources.action_detail_error_nfc_incorrect
import com.example.rensarel.design.resources.action_detail_error_records_load_failed
import com.example.rensarel.design.resources.action_detail_error_records_next_page_failed
import com.example.rensarel.design.resources.action_detail_error_records_refresh_failed
import com.example.rensarel.design.resources.action_detail_error_relocate_issued_forbidden
import com.example.rensarel.design.resources.action_detail_error_save_failed
import com.example.rensarel.design.resources.action_detail_error_settings_load_failed
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsInteractor
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsResult
import com.example.rensarel.feature.actions.data.toDocumentParamSections
import com.example.rensarel.feature.actions.domain.ActionAccountingObjectsPolicy
import com.example.rensarel.feature.actions.domain.ActionAccountingObjectsSelectionFilter
import com.example.rensarel.feature.actions.domain.ActionCatalogItem
import com.example.rensarel.feature.actions.domain.ActionCatalogItemsPage
import com.example.rensarel.feature.actions.domain.ActionCatalogType
import com.example.rensarel.feature.actions.domain.ActionCompletionEvidence
import com.example.rensarel.feature.actions.domain.ActionDocumentDateField
import com.example.rensarel.feature.actions.domain.ActionDocumentField
import com.example.rensarel.feature.actions.domain.ActionDocumentFieldsPolicy
import com.example.rensarel.feature.actions.domain.ActionRecord
import com.example.rensarel.feature.actions.domain.ActionStatus
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsInteractor
import com.example.rensarel.feature.actions.domain.CompleteActionResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogItemResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogItemsResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogLocationPathResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogStructuralUnitPathResult
import com.example.rensarel.feature.actions.domain.GetActionRecordsResult
import com.example.rensarel.feature.actions.domain.GetActionResult
import com.example.rensarel.feature.actions.domain.GetActionSystemSettingsResult
import com.example.rensarel.feature.actions.domain.OperationSide
import com.example.rensarel.feature.actions.domain.ReturnSide
import com.example.rensarel.feature.actions.domain.SaveActionRecordsResult
import com.example.rensarel.feature.actions.domain.SaveActionResult
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail
import com.example.rensarel.feature.actions.domain.actionDetail.ActionParam
import com.example.rensarel.feature.actions.nfc.NfcTagData
import com.example.rensarel.feature.mainSettings.domain.MainSettingsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

/**
 * Page size for catalog requests; when the server gives no total, a full page of this size is what
 * signals a further page (see hasNextPage at the end).
 */
private const val CatalogPaginationPageSize = 20

/**
 * Maximum number of digits kept in the PIN; onPinCodeChanged drops non-digits and then cuts, so
 * "12a34567" becomes "123456".
 */
private const val PinCodeLength = 6

/**
 * Number of records requested per page.
 */
private const val RecordsPaginationPageSize = 20

/**
 * An action document (GIVE, RETURN or RELOCATION). A null actionId opens a new document of
 * actionType, with a record for each of initialObjects; otherwise the document is read from the
 * server. Nothing reaches the server before Save or Complete.
 */
class ActionDetailComponent(
    componentContext: ComponentContext,
    private val actionsInteractor: ActionsInteractor,
    private val accountingObjectsInteractor: AccountingObjectsInteractor,
    private val mainSettingsInteractor: MainSettingsInteractor,
    private val actionId: String?,
    private val actionType: ActionType,
    private val initialObjects: List<InitialActionAccountingObject>,
    private val onOutput: (ActionDetailComponentState.Output) -> Unit,
) : ActionDetailComponentState, ComponentContext by componentContext {

    /**
     * Main dispatcher, so model writes happen on the main thread; SupervisorJob keeps one failed
     * child from cancelling the others. The scope is cancelled when the lifecycle is destroyed.
     */
    private val componentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Starts with the type's title so the screen has a heading during the load; loadDocument and
     * applySavedDetail replace it with the document's own title.
     */
    private val _model = MutableValue(ActionDetailComponentState.Model(title = actionType.title))
    override val model: Value<ActionDetailComponentState.Model> = _model

    // Set once a save or a completion succeeded, so the list below is refreshed on the way back.
    private var statusChanged = false

    // Set when a tag of the current employee was read; kept for the PIN step of the same attempt.
    private var nfcPassed = false

    // Records stored on the server and removed here; they are deleted on the next save.
    private var deletedRecords: List<ActionRecord> = emptyList()
    /**
     * Record count the server last reported, or 0 for a new document; null means unknown and
     * leaves recordsTotal null until a records page answers.
     */
    private var serverRecordsTotal: Int? = null
    /**
     * Cached after the first successful lookup, so switching the return side on a new document
     * does not ask again.
     */
    private var currentEmployee: ActionCatalogItem? = null
    /**
     * Kept so a newer catalog page request cancels the one in flight and an old page cannot land
     * on the sheet.
     */
    private var catalogJob: Job? = null
    /**
     * Kept so a newer records load, or a document reload, cancels the page still loading.
     */
    private var recordsJob: Job? = null

    /**
     * Routes system back to onBackClick, so Back always carries statusChanged.
     */
    private val backCallback = BackCallback(onBack = ::onBackClick)

    /**
     * Back handling is registered first; if the lifecycle is already destroyed it is removed and
     * the scope cancelled at once, otherwise the same cleanup runs from onDestroy.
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

        // Both loads start side by side; the settings load is independent of the document.
        loadAccountingObjectSettings()
        loadDocument()
    }

    override fun onBackClick() {
        onOutput(ActionDetailComponentState.Output.Back(statusChanged))
    }

    override fun onRetryClick() {
        loadDocument()
    }

    override fun onResetClick() {
        // A reload during a save would replace the model under the running request, so reset is
        // ignored then; retry has no such guard.
        if (_model.value.isSaving) return
        loadDocument()
    }

    override fun onTabClick(tab: ActionDetailTab) {
        _model.value = _model.value.copy(selectedTab = tab)
    }

    override fun onSaveErrorDialogDismiss() {
        _model.value = _model.value.copy(saveErrorMessage = null)
    }

    override fun onForbiddenReturnAccountingObjectDialogDismiss() {
        _model.value = _model.value.copy(forbiddenReturnAccountingObject = null)
    }

    // region document

    private fun loadDocument() {
        // A records page of the previous state would otherwise publish into the reloaded document.
        recordsJob?.cancel()
        // Closing the sheet drops any catalog choice in progress; its running requests are not
        // cancelled here, but updateSheet ignores their results once no sheet is open.
        _model.value = _model.value.copy(isLoading = true, errorMessage = null, catalogSheet = null)
        componentScope.launch {
            // A null actionId builds an empty CREATED document locally; for an existing one, any
            // failure ends the load with errorMessage set and the previous detail left in place.
            val detail = if (actionId == null) {
                newActionDetail()
            } else {
                when (val result = actionsInteractor.getActionById(actionId)) {
                    is GetActionResult.Success -> result.actionDetail
                    is GetActionResult.BusinessError -> return@launch applyLoadError(result.message)
                    GetActionResult.NetworkError ->
                        return@launch applyLoadError(getString(Res.string.action_detail_error_load_failed))
                }
            }
            // Settings follow the document's own type when it parses, else the type the component
            // was opened with.
            val settings = when (val result = actionsInteractor.getActionSystemSettings(detail.actionType() ?: actionType)) {
                is GetActionSystemSettingsResult.Success -> result.settings
                is GetActionSystemSettingsResult.BusinessError -> return@launch applyLoadError(result.message)
                GetActionSystemSettingsResult.NetworkError ->
                    return@launch applyLoadError(getString(Res.string.action_detail_error_settings_load_failed))
            }

            // Edits in progress are dropped: NFC evidence, queued deletions and the known total
            // are reset. A new document counts 0 stored records and has all its records already,
            // while an existing one starts empty with more pages expected.
            val isNew = actionId == null
            nfcPassed = false
            deletedRecords = emptyList()
            serverRecordsTotal = if (isNew) 0 else null
            _model.value = _model.value.copy(
                title = detail.title,
                detail = detail,
                actionSystemSettings = settings,
                isLoading = false,
                isRecordsEditingForbidden = actionsInteractor.isActionRecordsEditingForbidden(detail),
                completionDialog = null,
                isRecordsLoaded = isNew,
                hasNextRecordsPage = !isNew,
                recordsPage = 0,
                recordsErrorMessage = null,
            )
            // A new document gets one unsaved record per initial object, created with a blank
            // action id because the document has no id yet.
            publishRecords(
                if (isNew) {
                    initialObjects.map { actionsInteractor.createActionRecord("", it.toAccountingObject()) }
                } else {
                    emptyList()
                }
            )
            // New documents fill in the current employee; existing ones read their first records
            // page.
            if (isNew) applyCurrentEmployee() else loadRecords(page = 0)
        }
    }

    private fun applyLoadError(message: String) {
        _model.value = _model.value.copy(isLoading = false, errorMessage = message)
    }

    /**
     * withParamRows gives the empty document the rows its type shows, with nothing picked.
     */
    private fun newActionDetail(): ActionDetail = ActionDetail(
        id = "",
        deleted = false,
        title = actionType.title,
        actionTypeId = actionType.name,
        actionStatusId = ActionStatus.CREATED.name,
        fromParams = emptyList(),
        toParams = emptyList(),
    ).withParamRows()

    private fun loadAccountingObjectSettings() {
        componentScope.launch {
            // Any exception is swallowed and the model keeps the default
            // AccountingObjectSettings().
            runCatching { mainSettingsInteractor.getAccountingObjectSettings() }.onSuccess { settings ->
                _model.value = _model.value.copy(accountingObjectSettings = settings)
            }
        }
    }

    // A new document names the current employee on the user's own side.
    private fun applyCurrentEmployee(previousField: ActionDocumentField? = null) {
        componentScope.launch {
            // A failed lookup leaves the fields as they are, with no message shown.
            val employee = currentEmployee
                ?: (actionsInteractor.getCurrentEmployeeCatalogItem() as? GetActionCatalogItemResult.Success)?.item
                ?: return@launch
            currentEmployee = employee
            updateDetail { detail ->
                val field = detail.currentEmployeeField() ?: return@updateDetail detail
                // When the return side changed, the previous field is cleared only if it still
                // holds the employee, so a value the user picked stays. E.g., switching from the
                // receiver side to RETURNING clears RETURN_RECEIVER only when its id equals the
                // employee's id.
                val cleared = if (previousField != null && detail.paramIdOf(previousField) == employee.id) {
                    detail.withField(previousField, null)
                } else {
                    detail
                }
                // The employee's structural unit and organization fill the matching fields of that
                // side too; see withRelatedFields.
                cleared.withField(field, employee).withRelatedFields(field, employee)
            }
        }
    }

    override fun onOperationSideClick(side: OperationSide) {
        // Once the status makes fields non-editable, the detail is returned unchanged.
        updateDetail { detail ->
            if (!ActionAccountingObjectsPolicy.isDocumentFieldsEditable(detail.actionStatus())) return@updateDetail detail
            // The rows are rebuilt for the new side; a picked value keeps its row only if its key
            // is among the new rows.
            detail.copy(operationSide = side, operationSideId = side.name).withParamRows()
        }
    }

    override fun onReturnSideClick(side: ReturnSide) {
        val detail = _model.value.detail ?: return
        if (!ActionAccountingObjectsPolicy.isDocumentFieldsEditable(detail.actionStatus())) return
        // Read before the side changes, so the employee can be taken off the field it used to
        // fill.
        val previousField = detail.currentEmployeeField()
        updateDetail { it.copy(returnSideId = side.id).withParamRows() }
        // Only a document not yet saved moves the current employee to the new side's field.
        if (detail.id.isBlank()) applyCurrentEmployee(previousField)
    }

    override fun onDocumentFieldClearClick(field: ActionDocumentField) {
        updateDetail { detail -> if (detail.fieldsPolicy().canEdit(field)) detail.withField(field, null) else detail }
    }

    override fun onDocumentDateFieldSelected(field: ActionDocumentDateField, isoDate: String) {
        // Whatever date field is passed, the value goes to plannedReturnDate; withParamRows
        // rebuilds the rows so the date row shows it.
        updateDetail { detail ->
            if (detail.fieldsPolicy().canEdit(field)) detail.copy(plannedReturnDate = isoDate).withParamRows() else detail
        }
    }

    override fun onDocumentDateFieldClearClick(field: ActionDocumentDateField) {
        updateDetail { detail ->
            if (detail.fieldsPolicy().canEdit(field)) detail.copy(plannedReturnDate = null).withParamRows() else detail
        }
    }

    private inline fun updateDetail(transform: (ActionDetail) -> ActionDetail) {
        // Does nothing while no document is loaded.
        val detail = _model.value.detail ?: return
        _model.value = _model.value.copy(detail = transform(detail))
    }

    // endregion

    // region catalog sheet

    override fun onDocumentFieldClick(field: ActionDocumentField) {
        val detail = _model.value.detail ?: return
        if (!detail.fieldsPolicy().canEdit(field)) return
        // The sheet opens with the field's current value preselected, built only from the row's id
        // and shown value.
        val selected = detail.paramIdOf(field)?.let { id ->
            ActionCatalogItem(id = id, title = detail.paramOf(field)?.value.orEmpty())
        }
        // A request for an earlier sheet is cancelled before the new sheet replaces it.
        catalogJob?.cancel()
        _model.value = _model.value.copy(
            catalogSheet = ActionDetailComponentCatalogSheetState(
                field = field,
                title = field.sheetTitle,
                selectedItemId = selected?.id,
                selectedItem = selected,
            )
        )
        // The first page and, for a preselected value, the path to it load side by side.
        loadCatalogPage(page = 0)
        if (selected != null) loadCatalogPath(field, selected.id)
    }

    override fun onCatalogSearchQueryChanged(query: String) {
        // A null field applies the query to whatever sheet is open; the reload starts again at
        // page 0, so appended pages are dropped.
        updateSheet(null) { it.copy(searchQuery = query) }
        loadCatalogPage(page = 0)
    }

    override fun onLoadNextCatalogPage() {
        val sheet = _model.value.catalogSheet ?: return
        // Calls while a load runs, after the last page, or after a failure do nothing; only
        // onCatalogRetryClick clears a failed state.
        if (!sheet.hasNextPage || sheet.isLoading || sheet.isLoadingNextPage || sheet.errorMessage != null) return
        loadCatalogPage(page = sheet.page + 1)
    }

    override fun onCatalogRetryClick() {
        val sheet = _model.value.catalogSheet ?: return
        // An empty list means the first page failed, so page 0 is asked again; otherwise the
        // failed page was the next one. E.g., with page 2 shown and page 3 failed, retry asks for
        // page 3.
        loadCatalogPage(page = if (sheet.items.isEmpty()) 0 else sheet.page + 1)
    }

    override fun onCatalogItemClick(item: ActionCatalogItem) {
        updateSheet(null) { it.copy(selectedItemId = item.id, selectedItem = item) }
    }

    override fun onCatalogTreeItemToggleClick(item: ActionCatalogItem) {
        val sheet = _model.value.catalogSheet ?: return
        // Expanded items collapse; items with cached children expand at once; others load their
        // children, unless a load for that item already runs. Cached children stay after
        // collapsing, so reopening needs no request.
        when {
            item.id in sheet.expandedItemIds ->
                updateSheet(sheet.field) { it.copy(expandedItemIds = it.expandedItemIds - item.id) }
            item.id in sheet.childItemsByParentId ->
                updateSheet(sheet.field) { it.copy(expandedItemIds = it.expandedItemIds + item.id) }
            item.id !in sheet.loadingChildrenItemIds -> componentScope.launch { loadCatalogChildren(sheet.field, item) }
        }
    }

    override fun onCatalogConfirmClick() {
        val sheet = _model.value.catalogSheet ?: return
        val item = sheet.selectedItem
        // Choosing the value already set changes nothing, so related fields are not filled again
        // over the user's choices.
        if (item != null && item.id != _model.value.detail?.paramIdOf(sheet.field)) {
            updateDetail { it.withField(sheet.field, item).withRelatedFields(sheet.field, item) }
        }
        onCatalogSheetDismiss()
    }

    override fun onCatalogClearClick() {
        val sheet = _model.value.catalogSheet ?: return
        // Clearing removes only this field; related fields filled earlier keep their values.
        updateDetail { it.withField(sheet.field, null) }
        onCatalogSheetDismiss()
    }

    override fun onCatalogSheetDismiss() {
        // Only page loads are cancelled; child loads from loadCatalogPath or the toggle keep
        // running, but updateSheet drops their results once the sheet is closed.
        catalogJob?.cancel()
        _model.value = _model.value.copy(catalogSheet = null)
    }

    private fun loadCatalogPage(page: Int) {
        // The sheet is captured now, so the field and query sent are those at call time.
        val sheet = _model.value.catalogSheet ?: return
        catalogJob?.cancel()
        updateSheet(sheet.field) {
            // Page 0 raises isLoading, later pages isLoadingNextPage.
            it.copy(isLoading = page == 0, isLoadingNextPage = page > 0, errorMessage = null)
        }
        catalogJob = componentScope.launch {
            val result = actionsInteractor.getActionCatalogItems(
                type = sheet.field.catalogType,
                page = page,
                size = CatalogPaginationPageSize,
                searchQuery = sheet.searchQuery.trim(),
            )
            val errorMessage = when (result) {
                is GetActionCatalogItemsResult.Success -> null
                is GetActionCatalogItemsResult.BusinessError -> result.message
                GetActionCatalogItemsResult.NetworkError -> getString(Res.string.action_detail_error_catalog_load_failed)
            }
            // The result applies only while the sheet still shows the same field; page 0 replaces
            // the list, later pages append and drop ids already shown.
            updateSheet(sheet.field) { current ->
                if (result !is GetActionCatalogItemsResult.Success) {
                    return@updateSheet current.copy(isLoading = false, isLoadingNextPage = false, errorMessage = errorMessage)
                }
                val items = if (page == 0) result.page.items else (current.items + result.page.items).distinctBy { it.id }
                current.copy(
                    items = items,
                    page = page,
                    total = result.page.total,
                    hasNextPage = result.page.hasNextPage(items.size),
                    isLoading = false,
                    isLoadingNextPage = false,
                )
            }
        }
    }

    // Expands the ancestors of the current value, so the tree opens at it.
    private fun loadCatalogPath(field: ActionDocumentField, id: String) {
        componentScope.launch {
            // Only structural units and locations have a path lookup; other catalogs or a failed
            // lookup leave the tree collapsed.
            val path = when (field.catalogType) {
                ActionCatalogType.STRUCTURAL_UNIT ->
                    (actionsInteractor.getActionCatalogStructuralUnitPath(id) as? GetActionCatalogStructuralUnitPathResult.Success)
                        ?.path?.items
                ActionCatalogType.LOCATION ->
                    (actionsInteractor.getActionCatalogLocationPath(id) as? GetActionCatalogLocationPathResult.Success)
                        ?.path?.items
                else -> null
            } ?: return@launch
            // The path's own entry for id, when present, replaces the item built from the row's id
            // and title.
            updateSheet(field) { it.copy(selectedItem = path.lastOrNull { item -> item.id == id } ?: it.selectedItem) }
            // Ancestors are expanded in path order; the last path entry is the value itself and is
            // not expanded. A failed level stops the walk, since deeper levels would sit under a
            // collapsed parent.
            for (parent in path.dropLast(1)) {
                if (!loadCatalogChildren(field, parent)) return@launch
            }
        }
    }

    // Loads every page of the item's children and expands it; false when a page failed.
    private suspend fun loadCatalogChildren(field: ActionDocumentField, parent: ActionCatalogItem): Boolean {
        // Marking the item as loading keeps the toggle from starting a second load for it.
        updateSheet(field) { it.copy(loadingChildrenItemIds = it.loadingChildrenItemIds + parent.id, errorMessage = null) }
        val children = mutableListOf<ActionCatalogItem>()
        var page = 0
        var errorMessage: String? = null
        while (true) {
            val result = actionsInteractor.getActionCatalogItems(
                type = field.catalogType,
                page = page,
                size = CatalogPaginationPageSize,
                parentId = parent.id,
                parentLocationLevel = parent.locationInfo?.level,
            )
            when (result) {
                is GetActionCatalogItemsResult.Success -> {
                    val loadedCount = children.size
                    // Items already collected are skipped, so an item repeated across pages
                    // appears once.
                    children += result.page.items.filter { item -> children.none { it.id == item.id } }
                    // The loop stops on a page that adds nothing new, which also ends a server
                    // that keeps returning the same page, or when hasNextPage says all are loaded.
                    // E.g., total 45 at size 20: pages 0, 1 and 2 give 20, 40 and 45 children, and
                    // 45 < 45 is false.
                    if (children.size == loadedCount || !result.page.hasNextPage(children.size)) break
                    page++
                }
                is GetActionCatalogItemsResult.BusinessError -> errorMessage = result.message
                GetActionCatalogItemsResult.NetworkError ->
                    errorMessage = getString(Res.string.action_detail_error_catalog_load_failed)
            }
            if (errorMessage != null) break
        }
        // On failure the children read so far are discarded and the item stays collapsed, so the
        // next toggle loads it again from page 0.
        updateSheet(field) {
            it.copy(
                loadingChildrenItemIds = it.loadingChildrenItemIds - parent.id,
                childItemsByParentId = if (errorMessage == null) it.childItemsByParentId + (parent.id to children) else it.childItemsByParentId,
                expandedItemIds = if (errorMessage == null) it.expandedItemIds + parent.id else it.expandedItemIds,
                errorMessage = errorMessage,
            )
        }
        return errorMessage == null
    }

    // Applies to the open sheet only while it still belongs to field (any open sheet for null).
    private inline fun updateSheet(
        field: ActionDocumentField?,
        transform: (ActionDetailComponentCatalogSheetState) -> ActionDetailComponentCatalogSheetState,
    ) {
        val sheet = _model.value.catalogSheet?.takeIf { field == null || it.field == field } ?: return
        _model.value = _model.value.copy(catalogSheet = transform(sheet))
    }

    // endregion

    // region records

    private fun loadRecords(page: Int, isRefresh: Boolean = false) {
        val detail = _model.value.detail ?: return
        // A document not yet on the server has no records to read; only the refresh indicator is
        // cleared.
        if (detail.id.isBlank()) {
            _model.value = _model.value.copy(isRecordsRefreshing = false)
            return
        }
        recordsJob?.cancel()
        // A refresh keeps the records shown and raises only isRecordsRefreshing; a first load
        // raises isRecordsLoading.
        _model.value = _model.value.copy(
            isRecordsLoading = page == 0 && !isRefresh,
            isRecordsLoadingNextPage = page > 0,
            isRecordsRefreshing = isRefresh,
            recordsErrorMessage = null,
        )
        recordsJob = componentScope.launch {
            // detail.id was read before the launch, so the request follows the document as it was
            // at the call.
            val result = actionsInteractor.getActionRecords(page = page, size = RecordsPaginationPageSize, actionId = detail.id)
            val errorMessage = when (result) {
                is GetActionRecordsResult.Success -> null
                is GetActionRecordsResult.BusinessError -> result.message
                // The network message depends on which load failed: refresh, next page or first
                // page.
                GetActionRecordsResult.NetworkError -> getString(
                    when {
                        isRefresh -> Res.string.action_detail_error_records_refresh_failed
                        page > 0 -> Res.string.action_detail_error_records_next_page_failed
                        else -> Res.string.action_detail_error_records_load_failed
                    }
                )
            }
            // The flags are cleared on every outcome before the result is checked.
            _model.value = _model.value.copy(
                isRecordsLoading = false,
                isRecordsLoadingNextPage = false,
                isRecordsRefreshing = false,
                recordsErrorMessage = errorMessage,
            )
            if (result !is GetActionRecordsResult.Success) return@launch

            // Reading page 0 starts again from the server's state, so queued deletions are
            // dropped.
            if (page == 0) deletedRecords = emptyList()
            val current = _model.value.records
            // Page 0 replaces all stored records, later pages append to those shown. Records added
            // here are kept after the stored ones, and an id seen twice keeps its first copy.
            val serverRecords = (if (page == 0) emptyList() else current.filter { it.isStoredOnServer }) + result.page.items
            val loadedCount = serverRecords.size
            serverRecordsTotal = result.page.total
            _model.value = _model.value.copy(
                recordsPage = page,
                isRecordsLoaded = true,
                hasNextRecordsPage = result.page.items.isNotEmpty() &&
                    (result.page.total?.let { loadedCount < it } ?: (result.page.items.size == RecordsPaginationPageSize)),
            )
            publishRecords((serverRecords + current.filterNot { it.isStoredOnServer }).distinctBy { it.id })
        }
    }

    // The total shown counts the server's records less those removed here, plus those added here.
    private fun publishRecords(records: List<ActionRecord>) {
        // E.g., 45 records on the server, 2 removed here and 3 added: 45 - 2 + 3 = 46.
        _model.value = _model.value.copy(
            records = records,
            recordsTotal = serverRecordsTotal?.let { total ->
                total - deletedRecords.size + records.count { !it.isStoredOnServer }
            },
        )
    }

    override fun onLoadNextRecordsPage() {
        val model = _model.value
        // Calls before the first page, after the last one, during a load or after a failure do
        // nothing.
        if (!model.isRecordsLoaded || !model.hasNextRecordsPage || model.isRecordsLoading ||
            model.isRecordsLoadingNextPage || model.recordsErrorMessage != null
        ) return
        loadRecords(page = model.recordsPage + 1)
    }

    override fun onRecordsRetryClick() {
        val model = _model.value
        // Before the first page is read, retry asks for page 0; afterwards, for the page after the
        // last one read.
        loadRecords(page = if (model.isRecordsLoaded) model.recordsPage + 1 else 0)
    }

    override fun onRecordsRefresh() {
        // A refresh would reread page 0 and lose queued deletions and edits to stored records, so
        // it is refused while any exist, and only the indicator is reset.
        if (hasUnsavedRecords()) {
            _model.value = _model.value.copy(isRecordsRefreshing = false)
            return
        }
        loadRecords(page = 0, isRefresh = true)
    }

    override fun onRecordDeleteClick(record: ActionRecord) {
        if (!canEditRecords()) return
        // A record added only here just disappears; a stored one is queued as deleted so the next
        // save sends it.
        if (record.isStoredOnServer) {
            deletedRecords = deletedRecords + record.copy(deleted = true, isChanged = true)
        }
        publishRecords(_model.value.records.filterNot { it.id == record.id })
    }

    override fun onRecordsClearClick() {
        if (!canEditRecords()) return
        val detail = _model.value.detail ?: return
        componentScope.launch {
            // Pages not yet shown are read first, so that every record of the document is removed.
            val serverRecords = _model.value.records.filter { it.isStoredOnServer }.toMutableList()
            var page = _model.value.recordsPage
            // Further pages are read only for a stored document whose list reports more pages.
            var hasNextPage = _model.value.isRecordsLoaded && _model.value.hasNextRecordsPage && detail.id.isNotBlank()
            while (hasNextPage) {
                page++
                val result = actionsInteractor.getActionRecords(page = page, size = RecordsPaginationPageSize, actionId = detail.id)
                if (result !is GetActionRecordsResult.Success) {
                    val message = (result as? GetActionRecordsResult.BusinessError)?.message
                        ?: getString(Res.string.action_detail_error_records_next_page_failed)
                    // A failed page stops the clear before anything is removed, and the message
                    // goes to saveErrorMessage.
                    _model.value = _model.value.copy(saveErrorMessage = message)
                    return@launch
                }
                serverRecords += result.page.items
                // Here a short page ends the reading; the reported total is not consulted.
                hasNextPage = result.page.items.size == RecordsPaginationPageSize
            }
            // Records already queued as deleted are not queued twice.
            val deletedIds = deletedRecords.map { it.id }.toSet()
            deletedRecords = deletedRecords + serverRecords
                .filter { it.id !in deletedIds }
                .map { it.copy(deleted = true, isChanged = true) }
                .distinctBy { it.id }
            // Paging is turned off at the last page read, so no later page brings removed records
            // back.
            _model.value = _model.value.copy(hasNextRecordsPage = false, recordsPage = page)
            // Records added here are dropped too, as they were never stored.
            publishRecords(emptyList())
        }
    }

    override fun onAddFromListClick() {
        if (!canEditRecords()) return
        val detail = _model.value.detail ?: return
        val type = detail.actionType() ?: actionType
        componentScope.launch {
            // The filter is fetched for the document's type; when it needs an exploiting id the
            // document lacks, an error is shown instead of the list.
            val filter = actionsInteractor.getAccountingObjectsSelectionFilter(type)
            if (isExploitingMissing(detail, filter)) return@launch
            onOutput(
                ActionDetailComponentState.Output.AddAccountingObjectsFromList(
                    actionType = type,
                    exploitingId = detail.exploitingId,
                    selectedAccountingObjectIds = _model.value.records.mapNotNull { it.accountingObjectId },
                )
            )
        }
    }

    override fun onAccountingObjectsSelected(items: List<AccountingObject>) {
        componentScope.launch { addAccountingObjects(items) }
    }

    override fun onScanClick() {
        if (!canEditRecords()) return
        onOutput(ActionDetailComponentState.Output.OpenBarcodeCamera)
    }

    override fun onBarcodeScanned(barcode: String) {
        // Surrounding spaces are trimmed and a blank scan is ignored.
        val normalizedBarcode = barcode.trim().takeUnless(String::isBlank) ?: return
        // One barcode search at a time; a scan during a search is dropped.
        if (!canEditRecords() || _model.value.isBarcodeSearching) return
        _model.value = _model.value.copy(isBarcodeSearching = true)
        componentScope.launch {
            // Only the first page of matches is read, using the records page size.
            val result = accountingObjectsInteractor.getAccountingObjects(
                page = 0,
                size = RecordsPaginationPageSize,
                barcodeValue = normalizedBarcode,
            )
            when (result) {
                is GetAccountingObjectsResult.Success -> {
                    // Matches with a blank id are dropped.
                    val found = result.page.items.filter { it.id.isNotBlank() }
                    if (found.isEmpty()) {
                        showError(getString(Res.string.action_detail_error_barcode_not_found))
                    } else {
                        addAccountingObjects(found)
                    }
                }
                is GetAccountingObjectsResult.BusinessError -> showError(result.message)
                GetAccountingObjectsResult.NetworkError ->
                    showError(getString(Res.string.action_detail_error_barcode_search_failed))
            }
            // The flag is cleared only after the found objects were added, so the next scan waits
            // for this one.
            _model.value = _model.value.copy(isBarcodeSearching = false)
        }
    }

    // The rules of the selection filter apply to picked and scanned objects alike.
    private suspend fun addAccountingObjects(objects: List<AccountingObject>) {
        // Checked again because the status or saving flag may have changed while the list or
        // search was open.
        if (!canEditRecords() || objects.isEmpty()) return
        val detail = _model.value.detail ?: return
        val type = detail.actionType() ?: actionType
        val filter = actionsInteractor.getAccountingObjectsSelectionFilter(type)
        if (isExploitingMissing(detail, filter)) return
        // One object belonging to another exploiting stops the whole batch: the dialog shows the
        // first such object and nothing is added.
        objects.firstOrNull { filter.belongsToAnotherExploiting(it, detail.exploitingId) }?.let { accountingObject ->
            _model.value = _model.value.copy(forbiddenReturnAccountingObject = accountingObject)
            return
        }
        val allowed = objects.filter(filter::allows)
        // Rejected objects are left out with a single message for the type, and the rest are still
        // added. E.g., 5 scanned, 2 rejected: the message shows and 3 go on.
        if (allowed.size < objects.size) {
            showError(
                getString(
                    when (type) {
                        ActionType.GIVE -> Res.string.action_detail_error_give_issued_forbidden
                        ActionType.RELOCATION -> Res.string.action_detail_error_relocate_issued_forbidden
                        ActionType.RETURN -> Res.string.action_detail_error_barcode_not_found
                    }
                )
            )
        }
        val records = _model.value.records
        val presentIds = records.mapNotNull { it.accountingObjectId }.toSet()
        // Duplicates in the batch and objects already in the document are skipped; each new record
        // gets the document's id, blank for a new document.
        val added = allowed
            .distinctBy { it.id }
            .filter { it.id !in presentIds }
            .map { actionsInteractor.createActionRecord(detail.id, it) }
        if (added.isNotEmpty()) publishRecords(records + added)
    }

    private suspend fun isExploitingMissing(
        detail: ActionDetail,
        filter: ActionAccountingObjectsSelectionFilter,
    ): Boolean {
        // Shows the message when the filter needs an exploiting id the document lacks; callers
        // stop on true.
        if (!filter.requiresExploitingId || !detail.exploitingId.isNullOrBlank()) return false
        showError(getString(Res.string.action_detail_error_exploiting_missing))
        return true
    }

    private fun canEditRecords(): Boolean {
        val model = _model.value
        val detail = model.detail ?: return false
        // An unknown status counts as not COMPLETED, so records stay editable.
        return detail.actionStatus() != ActionStatus.COMPLETED && !model.isRecordsEditingForbidden && !model.isSaving
    }

    private fun hasUnsavedRecords(): Boolean =
        deletedRecords.isNotEmpty() || _model.value.records.any { it.isChanged }

    /**
     * Every error of this screen, not only a failed save, goes through saveErrorMessage.
     */
    private fun showError(message: String) {
        _model.value = _model.value.copy(saveErrorMessage = message)
    }

    // endregion

    // region save and complete

    override fun onSaveClick() {
        val model = _model.value
        val detail = model.detail ?: return
        // Saves never overlap; a click during a save is ignored.
        if (model.isSaving) return
        _model.value = model.copy(isSaving = true, saveErrorMessage = null)
        componentScope.launch {
            // Changed records and queued deletions go out together with the document; a new
            // document is created with them.
            val changedRecords = model.records.filter { it.isChanged } + deletedRecords
            val result = if (detail.id.isBlank()) {
                actionsInteractor.createAction(detail, changedRecords)
            } else {
                actionsInteractor.putActionById(detail, changedRecords)
            }
            // On success the saved detail replaces the model and records reload from page 0 before
            // isSaving is released.
            applySaveResult(result)?.let { applySavedDetail(it) }
            _model.value = _model.value.copy(isSaving = false)
        }
    }

    // Returns the saved detail, or null after showing the error.
    private suspend fun applySaveResult(result: SaveActionResult): ActionDetail? = when (result) {
        is SaveActionResult.Success -> result.actionDetail
        is SaveActionResult.BusinessError -> null.also { showError(result.message) }
        SaveActionResult.NetworkError -> null.also { showError(getString(Res.string.action_detail_error_save_failed)) }
    }

    private suspend fun applySavedDetail(detail: ActionDetail) {
        // Marks the parent's list for refresh, drops deletions the server has applied, and forgets
        // the total until the reload reports one.
        statusChanged = true
        deletedRecords = emptyList()
        serverRecordsTotal = null
        _model.value = _model.value.copy(
            title = detail.title,
            detail = detail,
            records = emptyList(),
            isRecordsEditingForbidden = actionsInteractor.isActionRecordsEditingForbidden(detail),
        )
        loadRecords(page = 0)
    }

    override fun onCompleteClick() {
        // A new attempt starts without NFC evidence and with a clear PIN state; the first call
        // sends no PIN, so the result tells which evidence is needed.
        nfcPassed = false
        _model.value = _model.value.copy(
            pinCode = "",
            isPinCodeError = false,
            pinCodeErrorMessage = null,
            nfcErrorMessage = null,
        )
        complete(pinCode = null)
    }

    override fun onCompletePinCodeConfirm() {
        // Sends the typed PIN; nfcPassed from a tag read earlier in this attempt goes along.
        complete(pinCode = _model.value.pinCode)
    }

    override fun onPinCodeChanged(pinCode: String) {
        _model.value = _model.value.copy(
            pinCode = pinCode.filter(Char::isDigit).take(PinCodeLength),
            isPinCodeError = false,
            pinCodeErrorMessage = null,
        )
    }

    override fun onCompletePinCodeDismiss() {
        // Closing a dialog ends the attempt; nfcPassed stays set until onCompleteClick resets it.
        _model.value = _model.value.copy(completionDialog = null, pinCode = "", isPinCodeError = false, pinCodeErrorMessage = null)
    }

    override fun onCompleteNfcDismiss() {
        _model.value = _model.value.copy(completionDialog = null, nfcErrorMessage = null)
    }

    override fun onNfcError(message: String?) {
        _model.value = _model.value.copy(nfcErrorMessage = message)
    }

    override fun onNfcTagRead(tagData: NfcTagData) {
        // Tags are ignored unless the NFC dialog is open and no save runs, so a stray read cannot
        // complete the document.
        if (_model.value.isSaving || _model.value.completionDialog != ActionDetailComponentCompletionDialog.NFC) return
        componentScope.launch {
            // A tag with no non-blank value fails without asking the interactor.
            if (tagData.hasNonBlankValue() && actionsInteractor.isCurrentEmployeeNfc(tagData.values)) {
                nfcPassed = true
                _model.value = _model.value.copy(nfcErrorMessage = null)
                // Completion runs again with nfcPassed set and no PIN.
                complete(pinCode = null)
            } else {
                _model.value = _model.value.copy(nfcErrorMessage = getString(Res.string.action_detail_error_nfc_incorrect))
            }
        }
    }

    // The document and its records are saved first, except when the receiver confirms it.
    private fun complete(pinCode: String?) {
        val model = _model.value
        val detail = model.detail ?: return
        // Same rule as onSaveClick: a second call during a save is ignored.
        if (model.isSaving) return
        _model.value = model.copy(isSaving = true, saveErrorMessage = null)
        componentScope.launch {
            val savedDetail = if (detail.actionStatus() == ActionStatus.WAITING_CONFIRMATION) {
                detail
            } else {
                // model.records is the snapshot taken at this call.
                saveBeforeComplete(detail, model.records)
            }
            if (savedDetail == null) {
                // The save path has already shown its error; the completion dialog closes.
                _model.value = _model.value.copy(isSaving = false, completionDialog = null)
                return@launch
            }
            val result = actionsInteractor.completeActionById(
                actionDetail = savedDetail,
                evidence = ActionCompletionEvidence(nfcPassed = nfcPassed, pinCode = pinCode),
            )
            // The completed document is in the model before isSaving is released, so nothing is
            // sent again from the document as it was.
            if (result is CompleteActionResult.Success) applySavedDetail(result.actionDetail)
            val current = _model.value.copy(isSaving = false)
            // isSaving is released on every outcome. NfcRequired and PinCodeRequired open the
            // matching dialog, leaving the document saved but not completed; PinCodeError keeps
            // the PIN dialog open with the message.
            _model.value = when (result) {
                is CompleteActionResult.Success -> current.copy(completionDialog = null, pinCode = "")
                CompleteActionResult.NfcRequired -> current.copy(completionDialog = ActionDetailComponentCompletionDialog.NFC)
                CompleteActionResult.PinCodeRequired -> current.copy(completionDialog = ActionDetailComponentCompletionDialog.PIN_CODE)
                is CompleteActionResult.PinCodeError -> current.copy(
                    completionDialog = ActionDetailComponentCompletionDialog.PIN_CODE,
                    isPinCodeError = true,
                    pinCodeErrorMessage = result.message,
                )
                is CompleteActionResult.BusinessError -> current.copy(completionDialog = null, saveErrorMessage = result.message)
                CompleteActionResult.NetworkError -> current.copy(
                    completionDialog = null,
                    saveErrorMessage = getString(Res.string.action_detail_error_complete_failed),
                )
            }
        }
    }

    // A new document is created with its records; an existing one is updated, then its records.
    private suspend fun saveBeforeComplete(detail: ActionDetail, records: List<ActionRecord>): ActionDetail? {
        val changedRecords = records.filter { it.isChanged } + deletedRecords
        if (detail.id.isBlank()) {
            // A new document is created together with its records in one call.
            return applySaveResult(actionsInteractor.createAction(detail, changedRecords))?.also { applySavedDetail(it) }
        }
        // An existing document is saved first without records; its records then go through their
        // own call bound to the saved detail.
        val savedDetail = applySaveResult(actionsInteractor.putActionById(detail)) ?: return null
        val recordsResult = actionsInteractor.saveActionRecordsBeforeComplete(savedDetail, changedRecords)
        when (recordsResult) {
            is SaveActionRecordsResult.Success -> Unit
            is SaveActionRecordsResult.BusinessError -> return null.also { showError(recordsResult.message) }
            SaveActionRecordsResult.NetworkError ->
                return null.also { showError(getString(Res.string.action_detail_error_save_failed)) }
        }
        // The saved detail reaches the model only after both calls succeeded; a failed records
        // call leaves the model on the old detail.
        applySavedDetail(savedDetail)
        return savedDetail
    }

    // endregion

    // region document fields

    private fun ActionDetail.actionType(): ActionType? =
        actionTypeId?.trim()?.let { value -> ActionType.entries.firstOrNull { it.name == value } }

    /**
     * Ids are trimmed; a missing or unknown id gives null.
     */
    private fun ActionDetail.actionStatus(): ActionStatus? =
        actionStatusId?.trim()?.let { value -> ActionStatus.entries.firstOrNull { it.name == value } }

    /**
     * Editability of each field depends on type, status, sides and whether the document is new;
     * the field handlers check it before any change.
     */
    private fun ActionDetail.fieldsPolicy(): ActionDocumentFieldsPolicy =
        ActionAccountingObjectsPolicy.documentFieldsPolicy(
            actionType = actionType(),
            actionStatus = actionStatus(),
            operationSide = operationSide,
            returnSide = ReturnSide.fromId(returnSideId),
            isNewDocument = id.isBlank(),
        )

    /**
     * Both sides are searched; the first row with the field's key wins.
     */
    private fun ActionDetail.paramOf(field: ActionDocumentField): ActionParam? =
        (fromParams + toParams).firstOrNull { it.key == field.paramKey }

    /**
     * A blank id counts as no value.
     */
    private fun ActionDetail.paramIdOf(field: ActionDocumentField): String? =
        paramOf(field)?.paramId?.takeIf { it.isNotBlank() }

    /**
     * The field the current employee fills on a new document: issuer for GIVE, responsible for
     * RELOCATION, and for RETURN the exploiting field when returning, else the receiver.
     */
    private fun ActionDetail.currentEmployeeField(): ActionDocumentField? = when (actionType()) {
        ActionType.GIVE -> ActionDocumentField.GIVE_ISSUER
        ActionType.RETURN -> if (ReturnSide.fromId(returnSideId) == ReturnSide.RETURNING) {
            ActionDocumentField.RETURN_EXPLOITING
        } else {
            ActionDocumentField.RETURN_RECEIVER
        }
        ActionType.RELOCATION -> ActionDocumentField.RELOCATION_RESPONSIBLE
        null -> null
    }

    // The rows the document shows for its type and sides, as the server's mapper builds them;
    // catalog values already picked keep their rows.
    private fun ActionDetail.withParamRows(): ActionDetail {
        // Rows come from the same DTO mapper used for server data, fed an ActionDto carrying only
        // id, deleted and the planned return date.
        val sections = ActionDto(id = id, deleted = deleted, plannedReturnDate = plannedReturnDate)
            .toDocumentParamSections(actionType(), operationSide, ReturnSide.fromId(returnSideId))
        // A row counts as picked when its paramId is not blank; picked rows replace the mapper's
        // rows with the same key.
        val picked = (fromParams + toParams).filter { it.paramId.isNotBlank() }.associateBy { it.key }
        return copy(
            fromParams = sections.from.map { picked[it.key] ?: it },
            toParams = sections.to.map { picked[it.key] ?: it },
        )
    }

    private fun ActionDetail.withField(field: ActionDocumentField, item: ActionCatalogItem?): ActionDetail {
        val id = item?.id
        // Each field sets one id property, and several fields share one, e.g. GIVE_ISSUER and
        // RELOCATION_MOL both set molId.
        val updated = when (field) {
            ActionDocumentField.GIVE_ISSUER, ActionDocumentField.RELOCATION_MOL -> copy(molId = id)
            ActionDocumentField.GIVE_ISSUER_STRUCTURAL_UNIT, ActionDocumentField.RELOCATION_SOURCE_STRUCTURAL_UNIT ->
                copy(structuralUnitFromId = id)
            ActionDocumentField.GIVE_ISSUER_BALANCE_UNIT, ActionDocumentField.RELOCATION_SOURCE_BALANCE_UNIT,
            ActionDocumentField.RETURN_RECEIVER_BALANCE_UNIT -> copy(balanceUnitFromId = id)
            ActionDocumentField.GIVE_SOURCE_LOCATION, ActionDocumentField.RETURN_LOCATION,
            ActionDocumentField.RELOCATION_SOURCE_LOCATION -> copy(locationFromId = id)
            ActionDocumentField.ISSUE_RECIPIENT, ActionDocumentField.RETURN_RECEIVER,
            ActionDocumentField.RELOCATION_RESPONSIBLE -> copy(molReceivingId = id)
            ActionDocumentField.ISSUE_RECIPIENT_STRUCTURAL_UNIT, ActionDocumentField.RETURN_RECEIVER_STRUCTURAL_UNIT,
            ActionDocumentField.RELOCATION_STRUCTURAL_UNIT -> copy(structuralUnitToId = id)
            ActionDocumentField.ISSUE_RECIPIENT_BALANCE_UNIT, ActionDocumentField.RETURN_EXPLOITING_BALANCE_UNIT,
            ActionDocumentField.RELOCATION_BALANCE_UNIT -> copy(balanceUnitToId = id)
            ActionDocumentField.ISSUE_LOCATION, ActionDocumentField.RETURN_RECEIVER_LOCATION,
            ActionDocumentField.RELOCATION_LOCATION -> copy(locationToId = id)
            ActionDocumentField.ISSUE_COUNTERPARTY, ActionDocumentField.RETURN_COUNTERPARTY -> copy(counterpartyId = id)
            ActionDocumentField.RETURN_EXPLOITING -> copy(exploitingId = id)
            ActionDocumentField.RETURN_EXPLOITING_STRUCTURAL_UNIT -> copy(structuralUnitId = id)
            ActionDocumentField.RELOCATION_SOURCE_PLANT -> copy(plantFromId = id)
            ActionDocumentField.RELOCATION_PLANT -> copy(plantToId = id)
            ActionDocumentField.RELOCATION_PROJECT -> copy(projectId = id)
        }
        // The row shows the item's trimmed title, or "-" when the field is cleared or the title is
        // blank.
        val param = ActionParam(
            title = field.paramKey.title,
            paramId = id.orEmpty(),
            value = item?.title?.trim()?.takeIf { it.isNotBlank() } ?: "-",
            key = field.paramKey,
        )
        // The row is replaced on whichever side holds the key; with the key on neither side only
        // the id property changes.
        return updated.copy(
            fromParams = updated.fromParams.map { if (it.key == field.paramKey) param else it },
            toParams = updated.toParams.map { if (it.key == field.paramKey) param else it },
        )
    }

    // An employee brings the structural unit and organization of its catalog entry to the editable
    // fields of the same side; a structural unit brings its organization.
    private fun ActionDetail.withRelatedFields(field: ActionDocumentField, item: ActionCatalogItem): ActionDetail {
        // The side is the one holding the field's row, checked among the from rows first.
        val sideRows = if (fromParams.any { it.key == field.paramKey }) fromParams else toParams
        val policy = fieldsPolicy()
        // Fills the first field of the given catalog type that is editable and shown on that side;
        // a blank id or no such field leaves the detail unchanged.
        fun ActionDetail.fill(type: ActionCatalogType, id: String?, title: String?): ActionDetail {
            if (id.isNullOrBlank()) return this
            val related = ActionDocumentField.entries.firstOrNull { candidate ->
                candidate.catalogType == type && policy.canEdit(candidate) && sideRows.any { it.key == candidate.paramKey }
            } ?: return this
            return withField(related, ActionCatalogItem(id = id, title = title.orEmpty()))
        }
        val employee = item.employeeInfo
        val structuralUnit = item.structuralUnitInfo
        return when {
            // An employee fills the structural unit first, then the organization as a balance
            // unit; these fills do not bring further fields.
            employee != null -> fill(ActionCatalogType.STRUCTURAL_UNIT, employee.structuralUnitId, employee.structuralUnit)
                .fill(ActionCatalogType.BALANCE_UNIT, employee.organizationId, employee.organization)
            structuralUnit != null -> fill(ActionCatalogType.BALANCE_UNIT, structuralUnit.organizationId, structuralUnit.organization)
            else -> this
        }
    }

    /**
     * Another page exists after a non-empty page while fewer than total are loaded, or, without a
     * total, when the page was full. E.g., total null with 20 items gives true, with 13 items
     * false.
     */
    private fun ActionCatalogItemsPage.hasNextPage(loadedCount: Int): Boolean =
        items.isNotEmpty() && (total?.let { loadedCount < it } ?: (items.size == CatalogPaginationPageSize))

    // endregion
}
