/*
 * Runs a Decompose screen that builds a list of accounting objects from scanned barcodes or text
 * searches, and mirrors that list into the interactor's identification cache. Each handler first
 * updates the `MutableValue` model synchronously and then, if needed, launches a coroutine on
 * `componentScope`. Every cache call (get, replace, clear) runs under `cacheMutex`, so those calls
 * never overlap. `isLoading` and `isLeaving` gate most handlers. Navigation leaves only through
 * `onOutput`, and destroying the lifecycle unregisters the back callback and cancels the scope.
 */
package com.example.rensarel.feature.identify

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsInteractor
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsResult
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.mainSettings.domain.MainSettingsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IdentifyComponent(
    componentContext: ComponentContext,
    private val accountingObjectsInteractor: AccountingObjectsInteractor,
    private val mainSettingsInteractor: MainSettingsInteractor,
    title: String?,
    private val onOutput: (IdentifyComponentState.Output) -> Unit,
) : IdentifyComponentState, ComponentContext by componentContext {

    /**
     * `SupervisorJob` keeps one failed load from cancelling the other launched coroutines.
     * `Dispatchers.Main` keeps all model writes on the main thread, so the read-copy-write updates
     * below don't race each other.
     */
    private val componentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * A null title becomes an empty string in the model.
     */
    private val _model = MutableValue(IdentifyComponentState.Model(title = title.orEmpty()))
    /**
     * Set when back handling starts and cleared only if clearing the cache fails. While set, it
     * blocks camera, clear, remove, menu and action handlers.
     */
    private var isLeaving = false
    override val model: Value<IdentifyComponentState.Model> = _model

    /**
     * Serializes every call into the interactor's identification cache, so a clear cannot
     * interleave with a replace or a reload.
     */
    private val cacheMutex = Mutex()
    private val backCallback = BackCallback(

        onBack = {
            onBackClick()
        }
    )
    init {
        backHandler.register(backCallback)

        // The context may already be destroyed at construction. In that case the registration is
        // undone and the scope cancelled at once, instead of waiting for an `onDestroy` callback.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            backHandler.unregister(backCallback)
            componentScope.cancel()
        } else {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    backHandler.unregister(backCallback)
                    componentScope.cancel()
                }
            })
        }

        // Both loads launch independently and write different model fields, so their completion
        // order does not matter.
        loadAccountingObjectSettings()

        loadIdentificationAccountingObjects()
    }

    override fun onBackClick() {
        // Repeated back presses while a clear is pending are ignored.
        if (isLeaving) return

        isLeaving = true

        // Loading is shown and the menu closed before the cache clear starts. On success
        // `isLoading` is left true because the screen is leaving.
        _model.value = _model.value.copy(
            isLoading = true,
            errorMessage = null,
            isActionMenuOpen = false,
        )

        componentScope.launch {
            val clearResult = runCatching {
                cacheMutex.withLock {
                    accountingObjectsInteractor.clearIdentificationAccountingObjects()
                }
            }

            when {
                // `Back` is emitted only after the cache is actually cleared.
                clearResult.isSuccess -> {
                    onOutput(IdentifyComponentState.Output.Back)
                }

                else -> {
                    // Resetting the flag lets the user press back again to retry.
                    isLeaving = false

                    _model.value = _model.value.copy(
                        isLoading = false,
                        errorMessage = "Не удалось очистить список объектов",
                    )
                }
            }
        }
    }

    private fun loadAccountingObjectSettings() {
        componentScope.launch {
            val result = runCatching {
                mainSettingsInteractor.getAccountingObjectSettings()
            }

            // On failure the current value in the model is kept, read at the moment of failure.
            val accountingObjectSettings = result.getOrElse {
                _model.value.accountingObjectSettings
            }

            _model.value = _model.value.copy(
                accountingObjectSettings = accountingObjectSettings,
            )
        }
    }

    override fun onCameraClick() {
        // The camera is not opened while a request is pending or the screen is leaving.
        if (_model.value.isLoading || isLeaving) return

        onOutput(IdentifyComponentState.Output.OpenBarcodeCamera)
    }

    override fun onBarcodeScanned(barcode: String) {
        // Trimming makes " A1 " and "A1" the same barcode, which matches the trimmed values stored
        // in `barcodeList`. A whitespace-only scan is ignored.
        val normalizedBarcode = barcode.trim()

        if (normalizedBarcode.isEmpty()) return

        loadAccountingObjectsByBarcode(normalizedBarcode)
    }

    override fun onSearchQueryChanged(query: String) {
        // Typing clears any stale error.
        _model.value = _model.value.copy(
            searchQuery = query,
            errorMessage = null,
        )
    }

    override fun onSearchClick() {
        // The request uses the trimmed text, while the model keeps the raw text as typed.
        val query = _model.value.searchQuery.trim()

        if (query.isEmpty()) return

        loadAccountingObjectsByQuery(query)
    }

    override fun onClearClick() {
        if (_model.value.isLoading || isLeaving) return

        // The screen is cleared before the cache. If the cache clear fails, only an error is added
        // and the on-screen lists stay empty.
        _model.value = _model.value.copy(
            isLoading = false,
            errorMessage = null,
            isActionMenuOpen = false,
            accountingObjectList = emptyList(),
            barcodeList = emptyList(),
        )

        componentScope.launch {
            val clearResult = runCatching {
                cacheMutex.withLock {
                    accountingObjectsInteractor.clearIdentificationAccountingObjects()
                }
            }

            clearResult.exceptionOrNull()?.let {
                _model.value = _model.value.copy(
                    errorMessage = "Не удалось очистить список объектов",
                )
            }
        }
    }

    override fun onAccountingObjectClick(accountingObject: AccountingObject) {
        // The snapshot taken here is what gets saved, so the object's detail opens against exactly
        // the list the user saw.
        val model = _model.value

        if (model.isLoading || accountingObject.id.isBlank()) return

        _model.value = model.copy(
            isLoading = true,
            errorMessage = null,
            isActionMenuOpen = false,
        )

        componentScope.launch {
            val saveResult = runCatching {
                cacheMutex.withLock {
                    // The whole list is written to the cache before navigating, so
                    // `onAccountingObjectDetailClosed` can reload it afterwards.
                    accountingObjectsInteractor.replaceIdentificationAccountingObjects(
                        accountingObjects = model.accountingObjectList,
                    )
                }
            }

            // If back was pressed during the save, the model update and the navigation are skipped
            // so the back flow stays in control.
            if (isLeaving) return@launch

            val isSaved = saveResult.isSuccess

            _model.value = _model.value.copy(
                isLoading = false,
                errorMessage = if (isSaved) {
                    null
                } else {
                    "Не удалось сохранить список объектов"
                },
            )

            // Navigation happens only after a successful save. The object's `catalogItemName` is
            // used as the detail title.
            if (isSaved) {
                onOutput(
                    IdentifyComponentState.Output.OpenAccountingObjectDetail(
                        title = accountingObject.catalogItemName,
                        id = accountingObject.id,
                    )
                )
            }
        }
    }

    override fun onRemoveAccountingObjectClick(id: String) {
        val model = _model.value

        if (model.isLoading || isLeaving) return

        // The barcode is removed from `barcodeList` only when the removed object had a non-blank
        // one. For example, removing an object with barcodeValue " A1 " drops "A1", so scanning A1
        // again triggers a new request instead of being treated as already loaded.
        val removedObjectBarcode = model.accountingObjectList
            .find { it.id == id }
            ?.barcodeValue
            ?.trim()
            ?.takeIf { it.isNotBlank() }

        val filteredAccountingObjectList = model.accountingObjectList.filter {
            it.id != id
        }

        // The menu closes when the last object is removed.
        val isActionMenuOpen = model.isActionMenuOpen &&
                filteredAccountingObjectList.isNotEmpty()

        val filteredBarcodeList = when {
            removedObjectBarcode == null -> model.barcodeList

            else -> model.barcodeList.filterNot {
                it == removedObjectBarcode
            }
        }

        // The removal is applied on screen before the save. A failed save adds an error but does
        // not restore the object.
        _model.value = model.copy(
            errorMessage = null,
            isActionMenuOpen = isActionMenuOpen,
            accountingObjectList = filteredAccountingObjectList,
            barcodeList = filteredBarcodeList,
        )

        componentScope.launch {
            val saveResult = runCatching {
                cacheMutex.withLock {
                    accountingObjectsInteractor.replaceIdentificationAccountingObjects(
                        accountingObjects = filteredAccountingObjectList,
                    )
                }
            }

            if (saveResult.exceptionOrNull() != null) {
                _model.value = _model.value.copy(
                    errorMessage = "Не удалось сохранить список объектов",
                )
            }
        }
    }

    /**
     * Replaces the list with the cache contents written by earlier saves.
     */
    override fun onAccountingObjectDetailClosed() {
        loadIdentificationAccountingObjects()
    }

    override fun onActionMenuClick() {
        // The menu only opens when there is something to act on.
        if (_model.value.isLoading || _model.value.accountingObjectList.isEmpty() || isLeaving) {
            return
        }

        _model.value = _model.value.copy(
            isActionMenuOpen = true,
        )
    }

    override fun onCloseActionMenuClick() {
        _model.value = _model.value.copy(
            isActionMenuOpen = false,
        )
    }

    override fun onIssueDocumentClick() {
        createAction(
            actionType = ActionType.GIVE,
        )
    }

    override fun onReturnDocumentClick() {
        createAction(
            actionType = ActionType.RETURN,
        )
    }

    private fun createAction(
        actionType: ActionType,
    ) {
        val model = _model.value

        // Uses the list as it is now; nothing is saved to the cache before the action output.
        if (model.isLoading || isLeaving) return

        val accountingObjects = model.accountingObjectList

        _model.value = model.copy(
            isActionMenuOpen = false,
        )

        // The menu is closed even when the list is empty and no action is emitted.
        if (accountingObjects.isEmpty()) {
            return
        }

        onOutput(
            IdentifyComponentState.Output.CreateAction(
                actionType = actionType,
                accountingObjects = accountingObjects,
            )
        )
    }

    private fun loadAccountingObjectsByBarcode(barcode: String) {
        val model = _model.value

        if (model.isLoading) return

        // A barcode already in `barcodeList` sends no request and only clears the error.
        val isBarcodeAlreadyLoaded = model.barcodeList.contains(barcode)

        if (isBarcodeAlreadyLoaded) {
            _model.value = model.copy(
                errorMessage = null,
            )

            return
        }

        _model.value = model.copy(
            isLoading = true,
            errorMessage = null,
        )

        componentScope.launch {
            // Requests page 0 with size 10. Failures arrive as result variants rather than being
            // caught here, and each failure clears loading through `applyLoadError`.
            val result = accountingObjectsInteractor.getAccountingObjects(
                page = 0,
                size = 10,
                barcodeValue = barcode,
            )

            when (result) {
                is GetAccountingObjectsResult.Success -> {
                    applyAccountingObjectsResult(
                        barcode = barcode,
                        items = result.page.items,
                    )
                }

                is GetAccountingObjectsResult.BusinessError -> {
                    applyLoadError(
                        message = result.message,
                    )
                }

                GetAccountingObjectsResult.NetworkError -> {
                    applyLoadError(
                        message = "Не удалось найти имущество по штрихкоду",
                    )
                }
            }
        }
    }

    private fun loadAccountingObjectsByQuery(query: String) {
        // Unlike barcodes, queries are not deduplicated, so repeating a search always sends a
        // request.
        val model = _model.value

        if (model.isLoading) return

        _model.value = model.copy(
            isLoading = true,
            errorMessage = null,
        )

        componentScope.launch {
            val result = accountingObjectsInteractor.getAccountingObjects(
                page = 0,
                size = 10,
                searchQuery = query,
            )

            when (result) {
                is GetAccountingObjectsResult.Success -> {
                    // A successful search empties the search field. No barcode is recorded for it.
                    applyAccountingObjectsResult(
                        barcode = null,
                        items = result.page.items,
                        clearSearchQuery = true,
                    )
                }

                is GetAccountingObjectsResult.BusinessError -> {
                    applyLoadError(
                        message = result.message,
                    )
                }

                GetAccountingObjectsResult.NetworkError -> {
                    applyLoadError(
                        message = "Не удалось найти имущество по запросу",
                    )
                }
            }
        }
    }

    private fun applyAccountingObjectsResult(
        barcode: String?,
        items: List<AccountingObject>,
        clearSearchQuery: Boolean = false,
    ) {
        // Items with blank ids are dropped. If none remain, "object not found" is shown even if
        // the server returned items.
        val loadedObjects = items.filter { it.id.isNotBlank() }

        if (loadedObjects.isEmpty()) {
            _model.value = _model.value.copy(
                isLoading = false,
                errorMessage = "Объект не найден",
            )

            return
        }

        // The model is re-read because it may have changed while the request was running.
        val model = _model.value

        // Re-checked because a cache reload during the request may have added this barcode
        // already.
        val isBarcodeAlreadyLoaded = barcode != null &&
                model.barcodeList.contains(barcode)

        if (isBarcodeAlreadyLoaded) {
            _model.value = model.copy(
                isLoading = false,
                errorMessage = null,
            )

            return
        }

        val loadedIds = loadedObjects.map { it.id }.toSet()

        // Loaded objects come first and replace existing ones with the same id. For example,
        // existing [A, B] and loaded [B', C] give [B', C, A]. The merged list stays only in the
        // model until a click or remove writes it to the cache.
        val mergedObjects = loadedObjects + model.accountingObjectList.filterNot { existingObject ->
            existingObject.id in loadedIds
        }

        _model.value = model.copy(
            searchQuery = if (clearSearchQuery) "" else model.searchQuery,
            isLoading = false,
            errorMessage = null,
            accountingObjectList = mergedObjects,
            barcodeList = when {
                // The barcode is appended once; duplicates never enter `barcodeList`.
                barcode != null && !model.barcodeList.contains(barcode) -> {
                    model.barcodeList + barcode
                }

                else -> model.barcodeList
            },
        )
    }

    private fun applyLoadError(
        message: String,
    ) {
        // Ends loading and shows the message; the list is left unchanged.
        _model.value = _model.value.copy(
            isLoading = false,
            errorMessage = message,
        )
    }

    private fun loadIdentificationAccountingObjects() {
        componentScope.launch {
            val loadResult = runCatching {
                cacheMutex.withLock {
                    accountingObjectsInteractor.getIdentificationAccountingObjects()
                }
            }

            // A failed cache read is silently ignored and keeps the current model.
            if (loadResult.exceptionOrNull() != null) {
                return@launch
            }

            val accountingObjectList = loadResult.getOrThrow()
            val model = _model.value

            // The object list is replaced wholesale, but barcodes are merged and deduplicated. For
            // example, `barcodeList` [A1] with cached barcodeValues " B2 " and null gives [A1,
            // B2]. `isLoading` is not touched.
            _model.value = model.copy(
                errorMessage = null,
                accountingObjectList = accountingObjectList,
                barcodeList = (
                        model.barcodeList + accountingObjectList
                    .mapNotNull { it.barcodeValue }
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                )
                    .distinct(),
            )
        }
    }
}
