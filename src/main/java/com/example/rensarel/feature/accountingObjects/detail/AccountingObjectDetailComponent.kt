/*
 * Drives the detail screen for one accounting object. It loads the object and its images through
 * the interactor and keeps one Model in a MutableValue, turning user actions into model updates or
 * Output events. Interactor calls run on Dispatchers.IO inside a scope on Dispatchers.Main, so
 * results are written back on the main dispatcher. Status toggles and barcode changes update the
 * model first and restore the previous value when the call fails. Comment edits are saved after a
 * delay that a newer edit cancels, and the scope and back callback are torn down on destroy.
 */
package com.example.rensarel.feature.accountingObjects.detail

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.accounting_object_detail_error_status_change_failed
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectImage
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsInteractor
import com.example.rensarel.feature.accountingObjects.domain.ChangeAccountingObjectLocalFieldResult
import com.example.rensarel.feature.accountingObjects.domain.DeleteAccountingObjectImageResult
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectResult
import com.example.rensarel.feature.accountingObjects.domain.UploadAccountingObjectImageResult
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
 * Delay before a comment edit is sent. Typing "a" and then "ab" 300 ms later sends only "ab", 800
 * ms after the second keystroke.
 */
private const val CommentChangeDebounceMs = 800L

class AccountingObjectDetailComponent(
    componentContext: ComponentContext,
    private val accountingObjectsInteractor: AccountingObjectsInteractor,
    title: String?,
    private val id: String,
    private val onOutput: (AccountingObjectDetailComponentState.Output) -> Unit,
) : AccountingObjectDetailComponentState, ComponentContext by componentContext {

    /**
     * SupervisorJob keeps one failed request from cancelling its siblings. Cancelling the scope on
     * destroy also stops any pending debounced comment save.
     */
    private val componentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the pending debounced comment save so that the next edit can cancel it.
     */
    private var commentChangeJob: Job? = null
    /**
     * Comment text last known to be stored, set from the loaded object and after each successful
     * save, so an edit that returns to it sends nothing. Null until the first load succeeds.
     */
    private var lastSavedComment: String? = null
    /**
     * Grows with every gallery request so consecutive requests give the model distinct values: a
     * second click yields 2 even after 1 was cleared.
     */
    private var galleryPickerRequestId = 0L

    /**
     * The constructor title is trimmed, and a blank one becomes null until the loaded catalog item
     * name can replace it.
     */
    private val _model = MutableValue(
        AccountingObjectDetailComponentState.Model(
            title = title.normalizeTitle(),
        )
    )

    override val model: Value<AccountingObjectDetailComponentState.Model> = _model

    /**
     * Routes system back to the same Back output as the on-screen back action.
     */
    private val backCallback = BackCallback(onBack = ::onBackClick)

    init {
        backHandler.register(backCallback)

        // An already destroyed lifecycle would never call onDestroy, so the callback and scope are
        // released here at once.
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

        // The load starts as soon as the component is constructed.
        loadDetail()
    }

    override fun onBackClick() {
        onOutput(AccountingObjectDetailComponentState.Output.Back)
    }

    override fun onRetryClick() {
        // loadDetail ignores this while a load is still running.
        loadDetail()
    }

    /**
     * The section changes first; images reload each time Photos is chosen, using the loaded
     * object's id, so nothing is fetched before the object has loaded.
     */
    override fun onSectionClick(section: AccountingObjectDetailComponentSection) {
        val currentModel = _model.value
        _model.value = currentModel.copy(selectedSection = section)

        if (section == AccountingObjectDetailComponentSection.Photos) {
            currentModel.accountingObject?.id?.let(::loadImages)
        }
    }

    override fun onBindBarcodeClick() {
        onOutput(AccountingObjectDetailComponentState.Output.OpenBarcodeCamera)
    }

    override fun onRepairClick() {
        // The model's own flag wins, then the loaded object's flag, then false. With the model
        // flag null and the object's true, previous is true and the screen shows false at once.
        val previousRequiresRepair = _model.value.requiresRepair ?: _model.value.accountingObject?.requiresRepair ?: false
        _model.value = _model.value.copy(
            requiresRepair = !previousRequiresRepair,
            statusChangeErrorMessage = null,
        )

        // On failure the optimistic toggle is rolled back to the previous value
        componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                accountingObjectsInteractor.changeRequiresRepair(id)
            }

            when (result) {
                // Success keeps the optimistic value and triggers no reload.
                ChangeAccountingObjectLocalFieldResult.Success -> Unit
                is ChangeAccountingObjectLocalFieldResult.BusinessError -> {
                    applyStatusChangeError(
                        message = result.message,
                        requiresRepair = previousRequiresRepair,
                    )
                }
                // A network failure carries no message, so a localized string resource is shown
                // instead.
                ChangeAccountingObjectLocalFieldResult.NetworkError -> {
                    applyStatusChangeError(
                        message = getString(Res.string.accounting_object_detail_error_status_change_failed),
                        requiresRepair = previousRequiresRepair,
                    )
                }
            }
        }
    }

    override fun onWriteOffClick() {
        // Same precedence as the repair flag: model value, then loaded object, then false.
        val previousForWriteOff = _model.value.forWriteOff ?: _model.value.accountingObject?.forWriteOff ?: false
        _model.value = _model.value.copy(
            forWriteOff = !previousForWriteOff,
            statusChangeErrorMessage = null,
        )

        // On failure the optimistic toggle is rolled back to the previous value
        componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                accountingObjectsInteractor.changeForWriteOff(id)
            }

            when (result) {
                ChangeAccountingObjectLocalFieldResult.Success -> Unit
                is ChangeAccountingObjectLocalFieldResult.BusinessError -> {
                    applyStatusChangeError(
                        message = result.message,
                        forWriteOff = previousForWriteOff,
                    )
                }
                ChangeAccountingObjectLocalFieldResult.NetworkError -> {
                    applyStatusChangeError(
                        message = getString(Res.string.accounting_object_detail_error_status_change_failed),
                        forWriteOff = previousForWriteOff,
                    )
                }
            }
        }
    }

    /**
     * The model takes the text at once so the field echoes typing. Cancelling before the equality
     * check means that returning to the saved text also drops a pending save of intermediate text.
     */
    override fun onCommentChange(comment: String) {
        _model.value = _model.value.copy(comment = comment)
        commentChangeJob?.cancel()

        if (comment == lastSavedComment) {
            return
        }

        // Debounced save: a newer edit cancels the pending one
        commentChangeJob = componentScope.launch {
            delay(CommentChangeDebounceMs)

            val result = withContext(Dispatchers.IO) {
                accountingObjectsInteractor.changeComment(id, comment)
            }

            // Only success moves lastSavedComment. Failures are dropped without notice, and the
            // text stays unsaved until another edit differs from the last saved value.
            when (result) {
                ChangeAccountingObjectLocalFieldResult.Success -> {
                    lastSavedComment = comment
                }
                is ChangeAccountingObjectLocalFieldResult.BusinessError -> Unit
                ChangeAccountingObjectLocalFieldResult.NetworkError -> Unit
            }
        }
    }

    /**
     * The model carries the id as a one-shot request; onGalleryPickerLaunched clears it back to
     * null.
     */
    override fun onAddFromGalleryClick() {
        galleryPickerRequestId += 1
        _model.value = _model.value.copy(
            galleryPickerRequestId = galleryPickerRequestId,
        )
    }

    override fun onGalleryPickerLaunched() {
        _model.value = _model.value.copy(galleryPickerRequestId = null)
    }

    override fun onGalleryImagePicked(fileName: String) {
        // Gallery picks and camera captures both end in the same upload path.
        uploadImage(fileName)
    }

    override fun onCameraClick() {
        onOutput(AccountingObjectDetailComponentState.Output.OpenCamera(id))
    }

    override fun onImageCaptured(fileName: String) {
        uploadImage(fileName)
    }

    /**
     * There is no optimistic removal: the image leaves the list, matched by id, only after the
     * delete succeeds, and a failure leaves the list unchanged.
     */
    override fun onDeleteImageClick(image: AccountingObjectImage) {
        componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                accountingObjectsInteractor.deleteAccountingObjectImage(image)
            }

            when (result) {
                DeleteAccountingObjectImageResult.Success -> {
                    _model.value = _model.value.copy(
                        images = _model.value.images.filterNot { it.id == image.id },
                    )
                }
                is DeleteAccountingObjectImageResult.BusinessError -> Unit
                DeleteAccountingObjectImageResult.NetworkError -> Unit
            }
        }
    }

    override fun onBarcodeScanned(barcode: String) {
        // Surrounding whitespace is trimmed, and a blank scan is ignored, leaving any earlier
        // scanned value in place.
        val normalizedBarcode = barcode.trim().takeUnless(String::isBlank) ?: return
        _model.value = _model.value.copy(scannedBarcode = normalizedBarcode)
    }

    override fun onConfirmScannedBarcodeClick() {
        // scannedBarcode is a pending value awaiting confirmation; confirming moves it into
        // barcodeValue and clears the pending one.
        val scannedBarcode = _model.value.scannedBarcode?.trim()?.takeUnless(String::isBlank) ?: return
        // The new barcode is shown before the request, and a failure restores the previous one.
        val previousBarcodeValue = _model.value.barcodeValue
        _model.value = _model.value.copy(
            barcodeValue = scannedBarcode,
            scannedBarcode = null,
        )

        componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                accountingObjectsInteractor.changeBarcode(id, scannedBarcode)
            }

            // Barcode failures reuse the status-change error message and dialog.
            val errorMessage = when (result) {
                ChangeAccountingObjectLocalFieldResult.Success -> return@launch
                is ChangeAccountingObjectLocalFieldResult.BusinessError -> result.message
                ChangeAccountingObjectLocalFieldResult.NetworkError ->
                    getString(Res.string.accounting_object_detail_error_status_change_failed)
            }
            _model.value = _model.value.copy(
                barcodeValue = previousBarcodeValue,
                statusChangeErrorMessage = errorMessage,
            )
        }
    }

    override fun onDismissScannedBarcodeClick() {
        _model.value = _model.value.copy(scannedBarcode = null)
    }

    /**
     * Picker errors are ignored and leave the model unchanged.
     */
    override fun onGalleryPickerError(message: String?) = Unit

    override fun onStatusChangeErrorDialogDismiss() {
        _model.value = _model.value.copy(statusChangeErrorMessage = null)
    }

    private fun loadDetail() {
        // The guard keeps a retry from starting a second overlapping load. Errors are cleared so
        // the screen shows loading instead of the old error.
        if (_model.value.isLoading) return

        _model.value = _model.value.copy(
            isLoading = true,
            errorMessage = null,
            error = null,
        )

        componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                accountingObjectsInteractor.getAccountingObject(id)
            }

            when (result) {
                is GetAccountingObjectResult.Success -> {
                    val accountingObject = result.accountingObject
                    // A null comment becomes an empty string, so an untouched empty field compares
                    // equal to it and sends nothing.
                    lastSavedComment = accountingObject.comment.orEmpty()
                    _model.value = _model.value.copy(
                        isLoading = false,
                        errorMessage = null,
                        error = null,
                        accountingObject = accountingObject,
                        comment = lastSavedComment.orEmpty(),
                        barcodeValue = accountingObject.barcodeValue,
                        forWriteOff = accountingObject.forWriteOff,
                        requiresRepair = accountingObject.requiresRepair,
                        title = accountingObject.catalogItemName.normalizeTitle()
                            ?: _model.value.title,
                    )
                    // Images are fetched only after the object itself has loaded.
                    loadImages(accountingObject.id)
                }
                is GetAccountingObjectResult.BusinessError -> {
                    // A business error shows the server's message, while a network error sets a
                    // typed error instead.
                    applyLoadError(message = result.message)
                }
                GetAccountingObjectResult.NetworkError -> {
                    applyLoadError(error = AccountingObjectDetailComponentError.LoadFailed)
                }
            }
        }
    }

    /**
     * The returned list replaces the current one outright. Loads from section clicks and detail
     * loads can overlap, and the last one to finish wins.
     */
    private fun loadImages(accountingObjectId: String) {
        componentScope.launch {
            val images = withContext(Dispatchers.IO) {
                accountingObjectsInteractor.getAccountingObjectImages(accountingObjectId)
            }

            _model.value = _model.value.copy(images = images)
        }
    }

    /**
     * A null argument keeps the current value, so each caller rolls back only its own flag while
     * the error message is always replaced.
     */
    private fun applyStatusChangeError(
        message: String?,
        forWriteOff: Boolean? = null,
        requiresRepair: Boolean? = null,
    ) {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            forWriteOff = forWriteOff ?: currentModel.forWriteOff,
            requiresRepair = requiresRepair ?: currentModel.requiresRepair,
            statusChangeErrorMessage = message,
        )
    }

    private fun uploadImage(fileName: String) {
        componentScope.launch {
            val result = withContext(Dispatchers.IO) {
                accountingObjectsInteractor.uploadAccountingObjectImage(id, fileName)
            }

            when (result) {
                is UploadAccountingObjectImageResult.Success -> {
                    // The new image goes first, and any entry with the same id is removed so a
                    // repeated result is not duplicated.
                    _model.value = _model.value.copy(
                        images = listOf(result.image) +
                            _model.value.images.filterNot { it.id == result.image.id },
                    )
                }
                is UploadAccountingObjectImageResult.BusinessError -> Unit
                UploadAccountingObjectImageResult.NetworkError -> Unit
            }
        }
    }

    /**
     * Both arguments default to null, so each caller sets one kind of error and clears the other.
     */
    private fun applyLoadError(
        message: String? = null,
        error: AccountingObjectDetailComponentError? = null,
    ) {
        _model.value = _model.value.copy(
            isLoading = false,
            errorMessage = message,
            error = error,
        )
    }

    /**
     * "  Chair " becomes "Chair", while a blank string or null becomes null.
     */
    private fun String?.normalizeTitle(): String? {
        return this?.trim()?.takeIf(String::isNotBlank)
    }
}
