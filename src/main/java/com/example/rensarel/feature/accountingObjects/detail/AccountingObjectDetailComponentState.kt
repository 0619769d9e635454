/*
 * Defines the contract between the accounting-object detail screen and its UI. The UI renders the
 * single observable Model and reports user actions through the callbacks. Output describes the
 * screen's navigation requests. Model holds the screen's loading and error state, the object and
 * its images, the selected section, the comment text, and the pending barcode and gallery-picker
 * values.
 */
package com.example.rensarel.feature.accountingObjects.detail

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectImage

/**
 * UI-state компонента detail-карточки объекта учета.
 */
interface AccountingObjectDetailComponentState {
    /**
     * OpenCamera is a plain class, not a data class, so two instances with the same id are not
     * equal.
     */
    sealed interface Output {
        data object Back : Output
        class OpenCamera(val accountingObjectId: String) : Output
        data object OpenBarcodeCamera : Output
    }

    /**
     * A Decompose Value that the UI observes, re-rendering on each new Model.
     */
    val model: Value<Model>

    fun onBackClick()
    fun onRetryClick()
    fun onCameraClick()
    fun onSectionClick(section: AccountingObjectDetailComponentSection)
    fun onCommentChange(comment: String)
    fun onRepairClick()
    fun onWriteOffClick()
    fun onStatusChangeErrorDialogDismiss()
    fun onDeleteImageClick(image: AccountingObjectImage)
    fun onBindBarcodeClick()
    fun onAddFromGalleryClick()
    fun onGalleryPickerLaunched()
    fun onGalleryImagePicked(fileName: String)
    fun onGalleryPickerError(message: String?)
    fun onImageCaptured(fileName: String)
    fun onBarcodeScanned(barcode: String)
    fun onConfirmScannedBarcodeClick()
    fun onDismissScannedBarcodeClick()

    /**
     * The defaults describe an empty screen with Brief selected; the nullable flags may also be
     * null besides true or false.
     */
    data class Model(
        val title: String? = null,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val error: AccountingObjectDetailComponentError? = null,
        val accountingObject: AccountingObject? = null,
        val images: List<AccountingObjectImage> = emptyList(),
        val selectedSection: AccountingObjectDetailComponentSection = AccountingObjectDetailComponentSection.Brief,
        val comment: String = "",
        val barcodeValue: String? = null,
        val scannedBarcode: String? = null,
        val galleryPickerRequestId: Long? = null,
        val forWriteOff: Boolean? = null,
        val requiresRepair: Boolean? = null,
        val statusChangeErrorMessage: String? = null,
    )
}
