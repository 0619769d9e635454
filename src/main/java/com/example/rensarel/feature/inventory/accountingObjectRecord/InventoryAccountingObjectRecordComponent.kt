/*
 * Runs a screen for the records of one inventory. It pages them in from the inventory interactor
 * and lets the user mark each record found or not found, by tapping it or by scanning a barcode.
 * Depending on the inventory settings, each change is either sent to the server at once or queued
 * until a manual save. All screen state lives in one MutableValue model: every handler reads it,
 * copies it and writes the copy back. Two maps decide what counts as changed: originalRecords
 * holds the baselines and pendingRecordChanges holds the unsaved edits. Interactor calls run in
 * componentScope coroutines and switch to Dispatchers.IO, while model writes happen back on the
 * main dispatcher. Most actions are refused while isWorkBlocked or isSaving is set. Top-level
 * helpers adjust counters, reorder the list, build new local records and decide whether the
 * inventory's planned dates block work.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.app.AppPagination
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsInteractor
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsResult
import com.example.rensarel.feature.inventory.domain.GetInventoryAccountingObjectRecordsResult
import com.example.rensarel.feature.inventory.domain.GetInventoryRecordCountersResult
import com.example.rensarel.feature.inventory.domain.GetInventoryResult
import com.example.rensarel.feature.inventory.domain.GetInventoryRuleSettingsResult
import com.example.rensarel.feature.inventory.domain.GetManualInputReasonsResult
import com.example.rensarel.feature.inventory.domain.Inventory
import com.example.rensarel.feature.inventory.domain.InventoryAccountingObjectRecord
import com.example.rensarel.feature.inventory.domain.InventoryInteractor
import com.example.rensarel.feature.inventory.domain.InventoryRecordCounters
import com.example.rensarel.feature.inventory.domain.InventoryRuleSettings
import com.example.rensarel.feature.inventory.domain.ManualInputReason
import com.example.rensarel.feature.inventory.domain.SaveInventoryAccountingObjectRecordsResult
import com.example.rensarel.feature.mainSettings.domain.AccountingObjectSettings
import com.example.rensarel.feature.mainSettings.domain.InventorySettings
import com.example.rensarel.feature.mainSettings.domain.MainSettingsInteractor
import kotlin.ranges.coerceAtLeast
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus

/**
 * Implements the state interface and delegates ComponentContext to the given context, so lifecycle
 * and backHandler below are the host's. inventoryInteractor and _model are internal, which lets
 * the extension functions saveRecords and submitRecordChangeResult in sibling files reach them.
 */
internal class InventoryAccountingObjectRecordComponent(
    componentContext: ComponentContext,
    inventoryId: String,
    internal val inventoryInteractor: InventoryInteractor,
    private val accountingObjectsInteractor: AccountingObjectsInteractor,
    private val mainSettingsInteractor: MainSettingsInteractor,
    private val onOutput: (InventoryAccountingObjectRecordComponentState.Output) -> Unit,
) : InventoryAccountingObjectRecordComponentState, ComponentContext by componentContext {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. Dispatchers.Main
     * means code after each withContext(Dispatchers.IO) block writes the model on the main thread.
     * The scope is cancelled when the lifecycle is destroyed.
     */
    private val componentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Starts with only inventoryId set; every other field keeps its Model default until
     * loadInitial fills it.
     */
    internal val _model = MutableValue(
        InventoryAccountingObjectRecordComponentState.Model(inventoryId = inventoryId),
    )

    override val model: Value<InventoryAccountingObjectRecordComponentState.Model> = _model

    /**
     * Holds the running initial, refresh or next-page load, so a retry or refresh can cancel it.
     * Each load sets it back to null when it ends normally.
     */
    private var loadJob: Job? = null
    /**
     * Set before the mark-as-viewed request is launched, so later reloads of a still-unviewed
     * inventory do not send the request again while this component lives.
     */
    private var markAsViewedRequested = false
    private val backCallback = BackCallback {
        onBackClick()
    }

    // Records as last loaded from or saved to the server, keyed by record id
    private val originalRecords = mutableMapOf<String, InventoryAccountingObjectRecord>()

    // Local edits not yet saved (manual save mode), keyed by record id
    private val pendingRecordChanges = linkedMapOf<String, InventoryAccountingObjectRecord>()

    /**
     * If the lifecycle is already DESTROYED, the callback is unregistered and the scope cancelled
     * right away instead of in a destroy callback. loadInitial runs in either case; on a cancelled
     * scope its coroutine never starts, so only its synchronous model update takes effect.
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
                },
            )
        }
        loadInitial()
    }

    /**
     * Emits Back with the inventory id whatever the save or load state is.
     */
    override fun onBackClick() {
        onOutput(InventoryAccountingObjectRecordComponentState.Output.Back(_model.value.inventoryId))
    }

    /**
     * restartActiveLoad cancels any running load, and because isRefresh is false the reload clears
     * the list, the queued edits and the baselines.
     */
    override fun onRetryClick() {
        loadInitial(restartActiveLoad = true)
    }

    /**
     * Keeps the current records and total on screen while reloading. Queued edits are dropped only
     * if the new first page arrives.
     */
    override fun onRefresh() {
        loadInitial(isRefresh = true, restartActiveLoad = true)
    }

    /**
     * Ignores the request while any load is running, before the first page has produced records,
     * or once hasNextPage is false. Otherwise it asks for the page after the stored one, e.g. page
     * 2 after page 1.
     */
    override fun onLoadNextPage() {
        val currentModel = _model.value
        if (currentModel.isLoading ||
            currentModel.isRefreshing ||
            currentModel.isLoadingNextPage ||
            currentModel.records.isEmpty() ||
            !currentModel.hasNextPage
        ) {
            return
        }

        loadRecordsPage(page = currentModel.page + 1)
    }

    /**
     * Only flips the flag in the model; no record filtering happens in this component.
     */
    override fun onHideFoundClick() {
        _model.value = _model.value.copy(hideFound = !_model.value.hideFound)
    }

    /**
     * addNew gates createNewRecordFromBarcodeIfAllowed. It cannot be toggled while work is blocked
     * or while the rule settings do not display unmarked accounting objects.
     */
    override fun onAddNewClick() {
        if (_model.value.isWorkBlocked || !_model.value.inventoryRuleSettings.displayUnmarkedAccountingObjects) return
        _model.value = _model.value.copy(addNew = !_model.value.addNew)
    }

    /**
     * Only opens the confirmation; the server call waits for onResetConfirmClick.
     */
    override fun onResetClick() {
        if (_model.value.isWorkBlocked ||
            _model.value.isSaving ||
            _model.value.isLoading ||
            _model.value.isRefreshing ||
            _model.value.isLoadingNextPage
        ) {
            return
        }
        _model.value = _model.value.copy(isResetConfirmationVisible = true)
    }

    /**
     * Repeats the guards because the state may have changed since the confirmation was shown, and
     * also requires the confirmation to still be open. currentModel is captured before isSaving is
     * set and passed to resetRecordsNotFound.
     */
    override fun onResetConfirmClick() {
        val currentModel = _model.value
        if (!currentModel.isResetConfirmationVisible ||
            currentModel.isWorkBlocked ||
            currentModel.isSaving ||
            currentModel.isLoading ||
            currentModel.isRefreshing ||
            currentModel.isLoadingNextPage
        ) {
            return
        }

        _model.value = currentModel.copy(
            isSaving = true,
            isResetConfirmationVisible = false,
            errorMessage = null,
        )

        componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                resetRecordsNotFound(currentModel)
            }

            // On success, every loaded record is rewritten locally as not found. On failure
            // isSaving is cleared and a message is shown, with the list left unchanged.
            when (result) {
                SaveInventoryAccountingObjectRecordsResult.Success -> {
                    applyRecordsNotFoundReset()
                }

                is SaveInventoryAccountingObjectRecordsResult.BusinessError -> {
                    applySaveError(message = result.message)
                }

                SaveInventoryAccountingObjectRecordsResult.NetworkError -> {
                    applySaveError(message = "Не удалось сбросить статусы объектов учёта")
                }
            }
        }
    }

    override fun onResetDismissClick() {
        _model.value = _model.value.copy(isResetConfirmationVisible = false)
    }

    /**
     * Works only in manual-save mode with something queued. Only queued records that still differ
     * from their baseline are sent. If none differ, the queue and the flag are cleared without any
     * network call.
     */
    override fun onSaveClick() {
        val currentModel = _model.value
        if (currentModel.isWorkBlocked ||
            currentModel.isSaving ||
            currentModel.inventorySettings.isAutoSave ||
            pendingRecordChanges.isEmpty()
        ) {
            return
        }

        val changedRecords = pendingRecordChanges.values.filter(::hasUnsavedChanges)
        if (changedRecords.isEmpty()) {
            pendingRecordChanges.clear()
            _model.value = currentModel.copy(
                hasPendingChanges = false,
            )
            return
        }

        // isSaving blocks status changes, scans and resets until the result arrives.
        _model.value = currentModel.copy(isSaving = true, errorMessage = null)

        componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                saveRecords(changedRecords)
            }

            when (result) {
                // Each sent record becomes its new baseline and leaves the queue;
                // hasPendingChanges then reflects whatever remains queued.
                SaveInventoryAccountingObjectRecordsResult.Success -> {
                    changedRecords.forEach(::markRecordAsSaved)
                    _model.value = _model.value.copy(
                        hasPendingChanges = pendingRecordChanges.isNotEmpty(),
                        isSaving = false,
                    )
                }

                is SaveInventoryAccountingObjectRecordsResult.BusinessError -> {
                    applySaveError(message = result.message)
                }

                SaveInventoryAccountingObjectRecordsResult.NetworkError -> {
                    applySaveError(message = "Не удалось сохранить изменения ведомости")
                }
            }
        }
    }

    /**
     * Refused while work is blocked or a save is running.
     */
    override fun onIdentificationClick() {
        if (_model.value.isWorkBlocked || _model.value.isSaving) return
        onOutput(InventoryAccountingObjectRecordComponentState.Output.Identification)
    }

    override fun onBarcodeScanned(barcode: String) {
        // Surrounding whitespace is trimmed, and a blank scan is ignored before any state changes.
        val barcodeValue = barcode.trim().takeIf(String::isNotBlank) ?: return
        val currentModel = _model.value
        if (currentModel.isWorkBlocked || currentModel.isSaving) return

        // isSaving stays set through the lookup and any record creation, so other actions wait. An
        // open status dialog is closed.
        _model.value = currentModel.copy(
            isSaving = true,
            statusDialog = null,
            errorMessage = null,
        )

        componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Searches this inventory's records by the barcode, asking for a single item and
                // taking the first one.
                inventoryInteractor.getAccountingObjectRecords(
                    inventoryId = _model.value.inventoryId,
                    page = 0,
                    size = 1,
                    searchQuery = barcodeValue,
                )
            }

            when (result) {
                is GetInventoryAccountingObjectRecordsResult.Success -> {
                    val record = result.page.items.firstOrNull()
                    if (record == null) {
                        // Unknown barcode: try to add the accounting object as a new record
                        createNewRecordFromBarcodeIfAllowed(barcodeValue)
                        return@launch
                    }

                    // Gives the found record a baseline only if its id has none yet. A record
                    // already loaded keeps its baseline, and a record from an unloaded page gets
                    // one here. The dialog prefers the local copy, which may carry queued edits.
                    rememberOriginalRecords(listOf(record))
                    val recordForDialog = _model.value.records.firstOrNull { it.id == record.id } ?: record
                    val isConfirmStatusChanged = _model.value.inventorySettings.isConfirmStatusChanged
                    // isSaving is cleared in this same update because confirmScannedRecord returns
                    // early while isSaving is true. With confirmation on, a Scan-mode dialog
                    // preselected as found waits for onStatusDialogSaveClick.
                    _model.value = _model.value.copy(
                        isSaving = false,
                        statusDialog = if (isConfirmStatusChanged) {
                            InventoryAccountingObjectRecordComponentState.StatusDialog(
                                record = recordForDialog,
                                selectedFound = true,
                                mode = InventoryComponentRecordStatusDialogMode.Scan,
                            )
                        } else {
                            null
                        },
                        errorMessage = null,
                    )
                    if (!isConfirmStatusChanged) {
                        confirmScannedRecord(record = recordForDialog)
                    }
                }

                is GetInventoryAccountingObjectRecordsResult.BusinessError -> {
                    applySaveError(message = result.message)
                }

                GetInventoryAccountingObjectRecordsResult.NetworkError -> {
                    applySaveError(message = "Не удалось найти запись инвентарной описи по штрихкоду")
                }
            }
        }
    }

    /**
     * Proposes the opposite of the record's current found state. With confirmation on, it opens
     * the dialog and fetches the manual input reasons. force is true exactly when no reasons are
     * held, so reasons already loaded are not fetched again. With confirmation off, the toggle is
     * applied at once and keeps the record's reason and comment.
     */
    override fun onRecordStatusClick(record: InventoryAccountingObjectRecord) {
        val currentModel = _model.value
        if (currentModel.isWorkBlocked || currentModel.isSaving) return

        val isConfirmStatusChanged = currentModel.inventorySettings.isConfirmStatusChanged
        val selectedFound = !record.isFound
        if (isConfirmStatusChanged) {
            _model.value = currentModel.copy(
                manualInputReasonsErrorMessage = null,
                statusDialog = InventoryAccountingObjectRecordComponentState.StatusDialog(
                    record = record,
                    selectedFound = selectedFound,
                ),
            )
            loadManualInputReasonsIfNeeded(
                force = currentModel.manualInputReasons.isEmpty(),
            )
            return
        }

        changeRecordStatus(
            record = record,
            selectedFound = selectedFound,
            selectedReasonId = record.manualInputReasonId,
            comment = record.comment,
        )
    }

    /**
     * While a save runs, the dialog stays open so its record is still on screen when the result
     * arrives.
     */
    override fun onStatusDialogDismiss() {
        if (_model.value.isSaving) return
        _model.value = _model.value.copy(statusDialog = null)
    }

    /**
     * This and the next three dialog setters do nothing when no dialog is open; they only edit the
     * dialog's draft values.
     */
    override fun onStatusDialogFoundClick() {
        val currentDialog = _model.value.statusDialog ?: return
        _model.value = _model.value.copy(
            statusDialog = currentDialog.copy(
                selectedFound = true,
            ),
        )
    }

    override fun onStatusDialogNotFoundClick() {
        val currentDialog = _model.value.statusDialog ?: return
        _model.value = _model.value.copy(
            statusDialog = currentDialog.copy(
                selectedFound = false,
            ),
        )
    }

    override fun onStatusDialogReasonSelected(reason: ManualInputReason?) {
        val currentDialog = _model.value.statusDialog ?: return
        _model.value = _model.value.copy(
            statusDialog = currentDialog.copy(
                selectedReasonId = reason?.id,
            ),
        )
    }

    override fun onStatusDialogCommentChanged(comment: String) {
        val currentDialog = _model.value.statusDialog ?: return
        _model.value = _model.value.copy(
            statusDialog = currentDialog.copy(
                comment = comment,
            ),
        )
    }

    /**
     * A Scan-mode dialog always confirms the record as found and ignores the selected status,
     * reason and comment. Any other mode applies all the selected values.
     */
    override fun onStatusDialogSaveClick() {
        val currentDialog = _model.value.statusDialog ?: return
        if (currentDialog.mode == InventoryComponentRecordStatusDialogMode.Scan) {
            confirmScannedRecord(record = currentDialog.record)
            return
        }

        changeRecordStatus(
            record = currentDialog.record,
            selectedFound = currentDialog.selectedFound,
            selectedReasonId = currentDialog.selectedReasonId,
            comment = currentDialog.comment,
        )
    }

    /**
     * Fetches the reasons even if some are already loaded, unless a fetch is already running.
     */
    override fun onManualInputReasonsRetryClick() {
        loadManualInputReasonsIfNeeded(force = true)
    }

    /**
     * Runs inside the scan coroutine with isSaving still true. Every return path clears isSaving,
     * either through applySaveError or through applyNewLocalRecord.
     */
    private suspend fun createNewRecordFromBarcodeIfAllowed(barcode: String) {
        if (!_model.value.addNew) {
            applySaveError(message = "Запись инвентарной описи со штрихкодом не найдена")
            return
        }

        val accountingObjectResult = withContext(Dispatchers.IO) {
            // Takes the first 10 accounting objects matching the barcode and uses the first one
            // with a non-blank id.
            accountingObjectsInteractor.getAccountingObjects(0, 10, barcodeValue = barcode)
        }
        when (accountingObjectResult) {
            is GetAccountingObjectsResult.Success -> {
                val accountingObject = accountingObjectResult.page.items.firstOrNull {
                    it.id.isNotBlank()
                }
                if (accountingObject == null) {
                    applySaveError(message = "Объект учёта со штрихкодом не найден")
                    return
                }

                // Counts as a duplicate only against records already in the list: either the same
                // accountingObjectId, or a non-blank barcode equal to the scanned one.
                val alreadyExists = _model.value.records.any { record ->
                    record.accountingObjectId == accountingObject.id ||
                        record.barcodeValue?.takeIf(String::isNotBlank) == barcode
                }
                if (alreadyExists) {
                    applySaveError(message = "Объект уже добавлен в инвентарную опись")
                    return
                }

                // readingDate is the current instant rendered by Instant.toString.
                saveOrQueueNewRecord(
                    record = accountingObject.toNewInventoryRecord(
                        inventoryId = _model.value.inventoryId,
                        readingDate = Clock.System.now().toString(),
                    ),
                )
            }

            is GetAccountingObjectsResult.BusinessError -> {
                applySaveError(message = accountingObjectResult.message)
            }

            GetAccountingObjectsResult.NetworkError -> {
                applySaveError(message = "Не удалось найти объект учёта по штрихкоду")
            }
        }
    }

    /**
     * In manual mode the new record has no baseline, so hasUnsavedChanges returns true and the
     * record is queued and shown at the top. In auto mode it is posted first and shown only after
     * the server accepts it.
     */
    private suspend fun saveOrQueueNewRecord(record: InventoryAccountingObjectRecord) {
        if (!_model.value.inventorySettings.isAutoSave) {
            updatePendingRecordChange(record)
            applyNewLocalRecord(
                record = record,
                hasPendingChanges = pendingRecordChanges.isNotEmpty(),
                isSaving = false,
            )
            return
        }

        val result = withContext(Dispatchers.IO) {
            inventoryInteractor.postAccountingObjectRecord(record)
        }
        when (result) {
            SaveInventoryAccountingObjectRecordsResult.Success -> {
                // If the re-read fails or finds nothing, the locally built record is stored and
                // shown instead.
                val savedRecord = loadStoredRecordAfterCreate(record) ?: record
                markRecordAsSaved(savedRecord)
                applyNewLocalRecord(
                    record = savedRecord,
                    hasPendingChanges = false,
                    isSaving = false,
                )
            }

            is SaveInventoryAccountingObjectRecordsResult.BusinessError -> {
                applySaveError(message = result.message)
            }

            SaveInventoryAccountingObjectRecordsResult.NetworkError -> {
                applySaveError(message = "Не удалось сохранить новую запись ведомости")
            }
        }
    }

    // Re-reads the created record by its barcode so the local list holds the server's version
    private suspend fun loadStoredRecordAfterCreate(
        record: InventoryAccountingObjectRecord,
    ): InventoryAccountingObjectRecord? {
        // Without a non-blank barcode, no re-read is tried. The item with the same
        // accountingObjectId is preferred, and any first item is used otherwise.
        val barcode = record.barcodeValue?.takeIf(String::isNotBlank) ?: return null
        val result = withContext(Dispatchers.IO) {
            inventoryInteractor.getAccountingObjectRecords(
                inventoryId = _model.value.inventoryId,
                page = 0,
                size = 1,
                searchQuery = barcode,
            )
        }
        return when (result) {
            is GetInventoryAccountingObjectRecordsResult.Success -> {
                result.page.items.firstOrNull { it.accountingObjectId == record.accountingObjectId }
                    ?: result.page.items.firstOrNull()
            }

            is GetInventoryAccountingObjectRecordsResult.BusinessError,
            GetInventoryAccountingObjectRecordsResult.NetworkError,
            -> null
        }
    }

    /**
     * Matches by id or by accountingObjectId. A match is replaced in place, leaving counters and
     * total unchanged. Otherwise the record is prepended, newCount goes up and total goes up by
     * one, e.g. 40 becomes 41 while null stays null. In both cases the dialog and the error are
     * cleared.
     */
    private fun applyNewLocalRecord(
        record: InventoryAccountingObjectRecord,
        hasPendingChanges: Boolean,
        isSaving: Boolean,
    ) {
        val currentModel = _model.value
        val existingRecord = currentModel.records.any { current ->
            current.id == record.id || current.accountingObjectId == record.accountingObjectId
        }
        val updatedRecords = if (existingRecord) {
            currentModel.records.map { current ->
                if (current.id == record.id || current.accountingObjectId == record.accountingObjectId) {
                    record
                } else {
                    current
                }
            }
        } else {
            listOf(record) + currentModel.records
        }
        val updatedCounters = if (existingRecord) {
            currentModel.counters
        } else {
            currentModel.counters.withNewRecordAdded()
        }

        _model.value = currentModel.copy(
            records = updatedRecords,
            counters = updatedCounters,
            total = if (existingRecord) {
                currentModel.total
            } else {
                currentModel.total?.plus(1)
            },
            hasPendingChanges = hasPendingChanges,
            isSaving = isSaving,
            statusDialog = null,
            errorMessage = null,
        )
    }

    private fun confirmScannedRecord(record: InventoryAccountingObjectRecord) {
        val currentModel = _model.value
        if (currentModel.isWorkBlocked || currentModel.isSaving) return

        // Starts from the list's copy when there is one, so queued edits are kept. An existing
        // non-blank readingDate is kept, and a missing or blank one becomes now. The manual-input
        // fields are cleared while the comment is left as it was. moveToTop sends the record to
        // the head of the list.
        val previousRecord = currentModel.records.firstOrNull { it.id == record.id } ?: record
        val updatedRecord = previousRecord.copy(
            inventoryRecordStatusId = "FOUND",
            readingDate = previousRecord.readingDate?.takeIf(String::isNotBlank)
                ?: Clock.System.now().toString(),
            manualInput = false,
            manualInputReasonId = null,
            manualInputReasonName = null,
        )
        submitRecordChange(
            previousRecord = previousRecord,
            updatedRecord = updatedRecord,
            moveToTop = true,
        )
    }

    /**
     * Builds the edited record from the list's copy when there is one, with manualInput always set
     * to true.
     */
    private fun changeRecordStatus(
        record: InventoryAccountingObjectRecord,
        selectedFound: Boolean,
        selectedReasonId: String?,
        comment: String?,
    ) {
        val currentModel = _model.value
        if (currentModel.isWorkBlocked || currentModel.isSaving) return

        val previousRecord = currentModel.records.firstOrNull { it.id == record.id } ?: record
        val selectedReason = currentModel.manualInputReasons.firstOrNull { it.id == selectedReasonId }
        // Found keeps the old readingDate only if the record was already found and the date is
        // non-blank; otherwise the date becomes now. Not found clears the date.
        val updatedRecord = previousRecord.copy(
            inventoryRecordStatusId = if (selectedFound) {
                "FOUND"
            } else {
                "NOT_FOUND"
            },
            readingDate = if (selectedFound) {
                previousRecord.readingDate
                    ?.takeIf { previousRecord.isFound }
                    ?.takeIf(String::isNotBlank)
                    ?: Clock.System.now().toString()
            } else {
                null
            },
            manualInput = true,
            manualInputReasonId = selectedReasonId,
            manualInputReasonName = selectedReason?.name
                ?: previousRecord.manualInputReasonName.takeIf {
                    selectedReasonId != null && previousRecord.manualInputReasonId == selectedReasonId
                },
            comment = comment?.takeIf(String::isNotBlank),
        )
        submitRecordChange(
            previousRecord = previousRecord,
            updatedRecord = updatedRecord,
        )
    }

    /**
     * In auto-save mode the list and counters change only after the PUT succeeds, and a failure
     * leaves them as they were. In manual mode the edit is queued and shown at once.
     */
    private fun submitRecordChange(
        previousRecord: InventoryAccountingObjectRecord,
        updatedRecord: InventoryAccountingObjectRecord,
        moveToTop: Boolean = false,
    ) {
        val currentModel = _model.value
        if (currentModel.inventorySettings.isAutoSave) {
            _model.value = currentModel.copy(isSaving = true, errorMessage = null)

            componentScope.launch {
                val result = withContext(Dispatchers.IO) {
                    submitRecordChangeResult(updatedRecord)
                }

                when (result) {
                    SaveInventoryAccountingObjectRecordsResult.Success -> {
                        markRecordAsSaved(updatedRecord)
                        applyLocalRecordChange(
                            previousRecord = previousRecord,
                            updatedRecord = updatedRecord,
                            hasPendingChanges = false,
                            isSaving = false,
                            moveToTop = moveToTop,
                        )
                    }

                    is SaveInventoryAccountingObjectRecordsResult.BusinessError -> {
                        applySaveError(message = result.message)
                    }

                    SaveInventoryAccountingObjectRecordsResult.NetworkError -> {
                        applySaveError(message = "Не удалось сохранить изменения ведомости")
                    }
                }
            }
        } else {
            updatePendingRecordChange(updatedRecord)

            applyLocalRecordChange(
                previousRecord = previousRecord,
                updatedRecord = updatedRecord,
                hasPendingChanges = pendingRecordChanges.isNotEmpty(),
                isSaving = false,
                moveToTop = moveToTop,
            )
        }
    }

    private fun applyLocalRecordChange(
        previousRecord: InventoryAccountingObjectRecord,
        updatedRecord: InventoryAccountingObjectRecord,
        hasPendingChanges: Boolean,
        isSaving: Boolean,
        moveToTop: Boolean,
    ) {
        val currentModel = _model.value
        // The found state before the edit is read from the list when the record is there, and
        // falls back to previousRecord. That value drives the counter change.
        val oldRecord = currentModel.records.find { it.id == previousRecord.id }
        val wasFound = oldRecord?.isFound ?: previousRecord.isFound
        val updatedRecords = currentModel.records.withUpdatedRecord(
            updatedRecord = updatedRecord,
            moveToTop = moveToTop,
        )

        _model.value = currentModel.copy(
            records = updatedRecords,
            counters = currentModel.counters.withRecordStatusChange(
                previousFound = wasFound,
                nextFound = updatedRecord.isFound,
            ),
            hasPendingChanges = hasPendingChanges,
            isSaving = isSaving,
            statusDialog = null,
            errorMessage = null,
        )
    }

    /**
     * An edit that makes a record equal to its baseline again removes it from the queue, so
     * toggling a record back can clear hasPendingChanges.
     */
    private fun updatePendingRecordChange(record: InventoryAccountingObjectRecord) {
        if (hasUnsavedChanges(record)) {
            pendingRecordChanges[record.id] = record
        } else {
            pendingRecordChanges.remove(record.id)
        }
    }

    /**
     * A record with no baseline yields null != record, so it always counts as changed.
     */
    private fun hasUnsavedChanges(record: InventoryAccountingObjectRecord): Boolean {
        return originalRecords[record.id] != record
    }

    private fun markRecordAsSaved(record: InventoryAccountingObjectRecord) {
        originalRecords[record.id] = record
        pendingRecordChanges.remove(record.id)
    }

    /**
     * Used after a full first-page load and after a reset, when the shown list becomes the new
     * baseline.
     */
    private fun replaceOriginalRecords(records: List<InventoryAccountingObjectRecord>) {
        originalRecords.clear()
        rememberOriginalRecords(records)
    }

    /**
     * Never overwrites an existing baseline. A record seen again on a later page or by a scan
     * keeps the version stored first.
     */
    private fun rememberOriginalRecords(records: List<InventoryAccountingObjectRecord>) {
        records.forEach { record ->
            if (originalRecords[record.id] == null) {
                originalRecords[record.id] = record
            }
        }
    }

    private fun loadManualInputReasonsIfNeeded(force: Boolean = false) {
        val currentModel = _model.value
        // Because && binds tighter than ||, this reads: skip if a fetch is running, or if reasons
        // are held and force is false.
        if (currentModel.isManualInputReasonsLoading ||
            !force && currentModel.manualInputReasons.isNotEmpty()
        ) {
            return
        }

        _model.value = currentModel.copy(
            isManualInputReasonsLoading = true,
            manualInputReasonsErrorMessage = null,
        )

        componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                inventoryInteractor.getManualInputReasons()
            }

            when (result) {
                is GetManualInputReasonsResult.Success -> {
                    _model.value = _model.value.copy(
                        manualInputReasons = result.reasons,
                        isManualInputReasonsLoading = false,
                        manualInputReasonsErrorMessage = null,
                    )
                }

                is GetManualInputReasonsResult.BusinessError -> {
                    _model.value = _model.value.copy(
                        isManualInputReasonsLoading = false,
                        manualInputReasonsErrorMessage = result.message,
                    )
                }

                GetManualInputReasonsResult.NetworkError -> {
                    _model.value = _model.value.copy(
                        isManualInputReasonsLoading = false,
                        manualInputReasonsErrorMessage = "Не удалось загрузить причины ручного ввода",
                    )
                }
            }
        }
    }

    /**
     * Refused while a save is running. A running load makes this return unless restartActiveLoad
     * is set, in which case that load is cancelled. The steps then run in order: settings,
     * inventory, mark viewed, counters, rule settings, work block, then the first records page.
     */
    private fun loadInitial(
        isRefresh: Boolean = false,
        restartActiveLoad: Boolean = false,
    ) {
        val currentModel = _model.value
        if (currentModel.isSaving) return

        if (currentModel.isLoading || currentModel.isRefreshing || currentModel.isLoadingNextPage) {
            if (!restartActiveLoad) return

            loadJob?.cancel()
        }

        // A full reload discards unsaved local edits at once; a refresh discards them only on success.
        // A refresh keeps the old baselines until the new first page replaces them on success.
        if (!isRefresh) {
            pendingRecordChanges.clear()
            originalRecords.clear()
        }
        // hasPendingChanges is computed after the clearing above, so it is false for a full reload
        // and keeps the queue state for a refresh.
        _model.value = currentModel.copy(
            isLoading = !isRefresh,
            isRefreshing = isRefresh,
            isLoadingNextPage = false,
            isSaving = false,
            records = if (isRefresh) currentModel.records else emptyList(),
            page = 0,
            total = if (isRefresh) currentModel.total else null,
            hasNextPage = true,
            hasPendingChanges = pendingRecordChanges.isNotEmpty(),
            errorMessage = null,
        )
        val defaultErrorMessage = "Не удалось обновить инвентарную опись"

        // Each early return sets loadJob back to null itself. A failed inventory fetch stops the
        // load before counters or records are requested.
        loadJob = componentScope.launch {
            // Neither settings loader fails: both fall back to defaults.
            val accountingObjectSettings = loadAccountingObjectSettings()
            val inventorySettings = loadInventorySettings()
            val inventoryResult = withContext(Dispatchers.IO) {
                inventoryInteractor.getInventory(_model.value.inventoryId)
            }

            val inventory = when (inventoryResult) {
                is GetInventoryResult.Success -> inventoryResult.inventory
                is GetInventoryResult.BusinessError -> {
                    applyLoadError(message = inventoryResult.message)
                    loadJob = null
                    return@launch
                }

                GetInventoryResult.NotFound -> {
                    applyLoadError(message = "Документ инвентаризации недоступен")
                    loadJob = null
                    return@launch
                }

                GetInventoryResult.NetworkError -> {
                    applyLoadError(
                        message = if (isRefresh) {
                            defaultErrorMessage
                        } else {
                            "Не удалось загрузить инвентарную опись"
                        },
                    )
                    loadJob = null
                    return@launch
                }
            }

            // Done once per component, without waiting and without using the result.
            markInventoryAsViewedIfNeeded(inventory = inventory)
            val counters = loadCounters()
            val inventoryRuleSettings = loadInventoryRuleSettings()
            // Compares the inventory's planned dates with the current time, following the rule
            // settings.
            val isWorkBlocked = inventory.isWorkBlockedBy(inventoryRuleSettings)
            val result = withContext(Dispatchers.IO) {
                inventoryInteractor.getAccountingObjectRecords(
                    inventoryId = _model.value.inventoryId,
                    page = 0,
                    size = AppPagination.PageSize,
                )
            }

            when (result) {
                is GetInventoryAccountingObjectRecordsResult.Success -> {
                    val records = result.page.items
                    val total = result.page.total
                    // On success the queue is emptied, on a refresh too, so unsaved manual edits
                    // are dropped. The baselines are reset to this first page.
                    pendingRecordChanges.clear()
                    replaceOriginalRecords(records)
                    // addNew is forced off while work is blocked.
                    val addNew = if (isWorkBlocked) false else _model.value.addNew
                    _model.value = _model.value.copy(
                        inventory = inventory,
                        records = records,
                        counters = counters,
                        accountingObjectSettings = accountingObjectSettings,
                        inventorySettings = inventorySettings,
                        inventoryRuleSettings = inventoryRuleSettings,
                        page = result.page.page ?: 0,
                        total = total,
                        // Without a total, a full page means more records may follow
                        hasNextPage = if (total == null) {
                            // Example with a total of 45: 30 loaded records give 30 < 45, so true.
                            // Without a total, only a page of exactly PageSize items means more
                            // may follow.
                            records.size == AppPagination.PageSize
                        } else {
                            records.size < total
                        },
                        addNew = addNew,
                        hasPendingChanges = false,
                        isWorkBlocked = isWorkBlocked,
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingNextPage = false,
                        errorMessage = null,
                    )
                }

                is GetInventoryAccountingObjectRecordsResult.BusinessError -> {
                    applyLoadError(message = result.message)
                }

                GetInventoryAccountingObjectRecordsResult.NetworkError -> {
                    applyLoadError(
                        message = if (isRefresh) {
                            defaultErrorMessage
                        } else {
                            "Не удалось загрузить инвентарную опись"
                        },
                    )
                }
            }
            // Reached after success or a records error; the early returns above clear loadJob
            // themselves.
            loadJob = null
        }
    }

    /**
     * Has no guards of its own and relies on onLoadNextPage. Existing records come first and
     * distinctBy keeps the first copy of each id, so a local copy with queued edits wins over the
     * server's. Example: 40 loaded, a page of 20 with 2 ids already held gives 58, and with a
     * total of 100 paging continues.
     */
    private fun loadRecordsPage(page: Int) {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isLoadingNextPage = true,
            errorMessage = null,
        )

        loadJob = componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                inventoryInteractor.getAccountingObjectRecords(
                    inventoryId = _model.value.inventoryId,
                    page = page,
                    size = AppPagination.PageSize,
                )
            }

            when (result) {
                is GetInventoryAccountingObjectRecordsResult.Success -> {
                    val records = result.page.items
                    rememberOriginalRecords(records)
                    val updatedRecords = (_model.value.records + records).distinctBy { it.id }
                    val total = result.page.total
                    _model.value = _model.value.copy(
                        records = updatedRecords,
                        page = result.page.page ?: page,
                        total = total,
                        hasNextPage = if (total == null) {
                            records.size == AppPagination.PageSize
                        } else {
                            // With a total, the check uses the combined list size; without one,
                            // only the size of the page just received counts.
                            updatedRecords.size < total
                        },
                        isLoadingNextPage = false,
                        errorMessage = null,
                    )
                }

                is GetInventoryAccountingObjectRecordsResult.BusinessError -> {
                    applyLoadError(message = result.message)
                }

                GetInventoryAccountingObjectRecordsResult.NetworkError -> {
                    applyLoadError(message = "Не удалось загрузить следующую страницу")
                }
            }

            loadJob = null
        }
    }

    // Falls back to default settings if they cannot be read
    private suspend fun loadAccountingObjectSettings(): AccountingObjectSettings {
        return runCatching {
            withContext(Dispatchers.IO) {
                mainSettingsInteractor.getAccountingObjectSettings()
            }
        }.getOrDefault(AccountingObjectSettings())
    }

    // Falls back to default settings if they cannot be read
    private suspend fun loadInventorySettings(): InventorySettings {
        return runCatching {
            withContext(Dispatchers.IO) {
                mainSettingsInteractor.getInventorySettings()
            }
        }.getOrDefault(InventorySettings())
    }

    /**
     * Any non-success result gives default counters, so a counters failure never stops the load.
     */
    private suspend fun loadCounters(): InventoryRecordCounters {
        val result = withContext(Dispatchers.IO) {
            inventoryInteractor.getAccountingObjectRecordCounters(
                inventoryId = _model.value.inventoryId,
            )
        }

        return when (result) {
            is GetInventoryRecordCountersResult.Success -> result.counters
            else -> InventoryRecordCounters()
        }
    }

    /**
     * Any non-success result gives default rule settings, and isWorkBlocked is then computed from
     * those defaults.
     */
    private suspend fun loadInventoryRuleSettings(): InventoryRuleSettings {
        val result = withContext(Dispatchers.IO) {
            inventoryInteractor.getInventoryRuleSettings()
        }

        return when (result) {
            is GetInventoryRuleSettingsResult.Success -> result.settings
            else -> InventoryRuleSettings()
        }
    }

    private fun markInventoryAsViewedIfNeeded(inventory: Inventory) {
        if (inventory.viewed || markAsViewedRequested) return

        markAsViewedRequested = true
        componentScope.launch {
            // The outcome is ignored, and failures are swallowed by runCatching.
            runCatching {
                withContext(Dispatchers.IO) {
                    inventoryInteractor.markInventoryAsViewed(inventory.id)
                }
            }
        }
    }

    /**
     * Clears every loading flag. After a failed next page the stored page number is unchanged, so
     * the next onLoadNextPage asks for the same page again.
     */
    private fun applyLoadError(message: String) {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isLoading = false,
            isRefreshing = false,
            isLoadingNextPage = false,
            // Keep paging available after a failed load so it can be retried
            hasNextPage = if (currentModel.records.isEmpty()) {
                currentModel.hasNextPage
            } else {
                true
            },
            errorMessage = message,
        )
    }

    /**
     * Leaves statusDialog untouched, so an open dialog stays open next to the error.
     */
    private fun applySaveError(message: String) {
        _model.value = _model.value.copy(isSaving = false, errorMessage = message)
    }

    /**
     * Only records already in the list are rewritten and become the new baselines; later pages
     * come from the server.
     */
    private fun applyRecordsNotFoundReset() {
        val currentModel = _model.value
        val updatedRecords = currentModel.records.map { record ->
            record.copy(
                readingDate = null,
                inventoryRecordStatusId = "NOT_FOUND",
            )
        }
        pendingRecordChanges.clear()
        replaceOriginalRecords(updatedRecords)
        _model.value = currentModel.copy(
            records = updatedRecords,
            counters = currentModel.counters.withFoundRecordsMarkedNotFound(),
            hasPendingChanges = false,
            isSaving = false,
            statusDialog = null,
            errorMessage = null,
        )
    }

}

/**
 * Replaces the record in place when it is present and moveToTop is false. Otherwise it puts the
 * record at the head and removes any copy with the same id. Example: [A,B,C] with B' and moveToTop
 * gives [B',A,C]; an absent D gives [D,A,B,C].
 */
fun List<InventoryAccountingObjectRecord>.withUpdatedRecord(
    updatedRecord: InventoryAccountingObjectRecord,
    moveToTop: Boolean,
): List<InventoryAccountingObjectRecord> {
    return if (any { it.id == updatedRecord.id } && !moveToTop) {
        map { record ->
            if (record.id == updatedRecord.id) {
                updatedRecord
            } else {
                record
            }
        }
    } else {
        listOf(updatedRecord) + filterNot { it.id == updatedRecord.id }
    }
}

/**
 * Moves one record between found and not found, clamping both counts at zero. Example: found 5 and
 * notFound 3, going to found, gives 6 and 2. newCount is never touched.
 */
internal fun InventoryRecordCounters.withRecordStatusChange(
    previousFound: Boolean,
    nextFound: Boolean,
): InventoryRecordCounters {
    if (previousFound == nextFound) {
        return this
    }

    val foundChange = if (nextFound) 1 else -1

    return copy(
        foundCount = (foundCount + foundChange).coerceAtLeast(0),
        notFoundCount = (notFoundCount - foundChange).coerceAtLeast(0),
    )
}

/**
 * Only newCount changes; found and not-found counts stay as they are.
 */
internal fun InventoryRecordCounters.withNewRecordAdded(): InventoryRecordCounters {
    return copy(newCount = newCount + 1)
}

/**
 * Example: found 4 and notFound 6 become 0 and 10.
 */
internal fun InventoryRecordCounters.withFoundRecordsMarkedNotFound(): InventoryRecordCounters {
    return copy(
        foundCount = 0,
        notFoundCount = notFoundCount + foundCount,
    )
}

/**
 * The id is built from the inventory id and the object id, so the same object in the same
 * inventory always gets the same local id. The status is NEW, and all three name fields come from
 * catalogItemName.
 */
internal fun AccountingObject.toNewInventoryRecord(
    inventoryId: String,
    readingDate: String,
): InventoryAccountingObjectRecord {
    return InventoryAccountingObjectRecord(
        id = "local-inventory-$inventoryId-accounting-object-$id",
        name = catalogItemName,
        accountingObjectId = id,
        inventoryId = inventoryId,
        catalogItemName = catalogItemName,
        inventoryNumber = inventoryNumber,
        factoryNumber = factoryNumber,
        barcodeValue = barcodeValue,
        accountingObjectName = catalogItemName,
        accountingObjectFactoryNumber = factoryNumber,
        accountingObjectInventoryNumber = inventoryNumber,
        organizationName = organizationName,
        departmentName = departmentName,
        organizationalUnitName = organizationalUnitName,
        locationName = locationName,
        molName = molName,
        exploitingName = exploitingName,
        readingDate = readingDate,
        inventoryRecordStatusId = "NEW",
        mainImageUrl = mainImageUrl,
        mainImageThumbnailUrl = mainImageThumbnailUrl,
    )
}

/**
 * Example: "  a " gives "a"; null, empty or whitespace-only input gives null.
 */
internal fun String?.takeUnlessNullOrBlank(): String? {
    return this?.trim()?.takeIf { it.isNotBlank() }
}

/**
 * Blocked only when a forbid flag is set and its boundary is crossed: now earlier than the start
 * boundary, or now later than the end boundary. A missing or unparseable date makes the let yield
 * null, and == true turns that into false.
 */
internal fun Inventory.isWorkBlockedBy(settings: InventoryRuleSettings): Boolean {
    val currentInstant = Clock.System.now()

    return (
        settings.forbidStartInventoryBeforePlannedStartDate &&
            plannedInventoryStartDate.toInventoryBoundaryInstantOrNull(InventoryDateBoundary.Start)
                ?.let { currentInstant < it } == true
        ) ||
        (
            settings.forbidWorkWithInventoryAfterPlannedEndDate &&
                plannedInventoryEndDate.toInventoryBoundaryInstantOrNull(InventoryDateBoundary.End)
                    ?.let { currentInstant > it } == true
            )
}

// Accepts a full instant or a plain date; a plain end date counts up to the start of the following day.
private fun String?.toInventoryBoundaryInstantOrNull(boundary: InventoryDateBoundary): kotlin.time.Instant? {
    // Null, empty or whitespace-only input yields null.
    val rawValue = this?.trim()?.takeIf { it.isNotBlank() } ?: return null

    // Text that Instant.parse rejects falls back to the part before the first 'T' or space, read
    // as a date at the start of its day in the system time zone. An End date D becomes the start
    // of D plus one day, so the whole of D is still allowed.
    return runCatching { Instant.parse(rawValue) }
        .getOrNull()
        ?: runCatching { LocalDate.parse(rawValue.substringBefore('T').substringBefore(' ')) }
            .getOrNull()
            ?.let { localDate ->
                val boundaryDate = when (boundary) {
                    InventoryDateBoundary.Start -> localDate
                    InventoryDateBoundary.End -> localDate.plus(DatePeriod(days = 1))
                }

                boundaryDate.atStartOfDayIn(TimeZone.currentSystemDefault())
            }
}

/**
 * Selects whether a plain date marks the start of its own day or the start of the next day.
 */
private enum class InventoryDateBoundary {
    Start,
    End,
}
