/*
 * Defines the contract between an accounting object detail screen and its logic. The UI observes
 * one immutable Model through a Decompose Value and reports each user action through a
 * parameterless or single-value callback.
 */
package com.example.rensarel.feature.accountingObjects.detail

import com.arkivanov.decompose.value.Value
import com.example.rensarel.ui.model.AccountingObjectImageUiModel
import com.example.rensarel.ui.model.AccountingObjectUiModel

interface AccountingObjectDetailState {
    /**
     * Observers read the current Model from this Value and subscribe to its changes; since every
     * Model field is a val, any new state must arrive as a new Model instance.
     */
    val model: Value<Model>

    fun onSectionClick(section: AccountingObjectDetailSection)
    fun onCommentChange(comment: String)
    fun onCameraClick()
    fun onAddFromGalleryClick()
    fun onGalleryPickerLaunched()
    fun onGalleryImagePicked(fileName: String)
    fun onGalleryPickerError(message: String)
    fun onDeleteImageClick(image: AccountingObjectImageUiModel)
    fun onWriteOffClick()
    fun onRepairClick()
    fun onStatusChangeErrorDialogDismiss()
    fun onBindBarcodeClick()
    /**
     * Neither callback takes the barcode, so the code it acts on must come from state the
     * implementation already holds.
     */
    fun onConfirmScannedBarcodeClick()
    fun onDismissScannedBarcodeClick()
    fun onBackClick()
    fun onRetryClick()

    /**
     * With its defaults, Model() is a usable starting state: not loading, no images, an empty
     * comment, Brief selected, and null for every nullable field.
     */
    data class Model(
        val title: String? = null,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val error: AccountingObjectDetailError? = null,
        val accountingObject: AccountingObjectUiModel? = null,
        val images: List<AccountingObjectImageUiModel> = emptyList(),
        val selectedSection: AccountingObjectDetailSection = AccountingObjectDetailSection.Brief,
        val comment: String = "",
        val barcodeValue: String? = null,
        val scannedBarcode: String? = null,
        val galleryPickerRequestId: Long? = null,
        val forWriteOff: Boolean? = null,
        val requiresRepair: Boolean? = null,
        val statusChangeErrorMessage: String? = null
    )
}
