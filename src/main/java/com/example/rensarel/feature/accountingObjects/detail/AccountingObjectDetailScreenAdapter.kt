/*
 * Adapts a detail component to the state interface that the stateless detail screen consumes, then
 * renders that screen. The component's model Value is mapped field by field into the screen model.
 * Enums are converted by matching constant names, and domain objects become UI models. User
 * callbacks go the other way and are passed to the component, converting back wherever the two
 * sides use different types.
 */
package com.example.rensarel.feature.accountingObjects.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.example.rensarel.presentation.toUiModel
import com.example.rensarel.ui.model.AccountingObjectImageUiModel

@Composable
fun AccountingObjectDetailScreen(component: AccountingObjectDetailComponentState) {
    // Keyed on component, so the adapter and its mapped Value are rebuilt only when a different
    // component arrives. Without remember, each recomposition would create a new state object and
    // a new mapping.
    val state = remember(component) {
        object : AccountingObjectDetailState {
            /**
             * The enum conversions use valueOf(name), so both enum types must share constant
             * names, or valueOf throws IllegalArgumentException. A null error or accountingObject
             * stays null, and an empty image list maps to an empty list.
             */
            override val model: Value<AccountingObjectDetailState.Model> =
                component.model.map { model ->
                    AccountingObjectDetailState.Model(
                        title = model.title,
                        isLoading = model.isLoading,
                        errorMessage = model.errorMessage,
                        error = model.error?.let { AccountingObjectDetailError.valueOf(it.name) },
                        accountingObject = model.accountingObject?.toUiModel(),
                        images = model.images.map { image -> image.toUiModel() },
                        selectedSection = AccountingObjectDetailSection.valueOf(model.selectedSection.name),
                        comment = model.comment,
                        barcodeValue = model.barcodeValue,
                        scannedBarcode = model.scannedBarcode,
                        galleryPickerRequestId = model.galleryPickerRequestId,
                        forWriteOff = model.forWriteOff,
                        requiresRepair = model.requiresRepair,
                        statusChangeErrorMessage = model.statusChangeErrorMessage,
                    )
                }

            /**
             * These callbacks forward to the same-named component method with their arguments
             * unchanged.
             */
            override fun onBackClick() {
                component.onBackClick()
            }

            override fun onRetryClick() {
                component.onRetryClick()
            }

            /**
             * Converts in the reverse direction by name, under the same rule that the constant
             * names must match.
             */
            override fun onSectionClick(section: AccountingObjectDetailSection) {
                component.onSectionClick(
                    AccountingObjectDetailComponentSection.valueOf(section.name)
                )
            }

            override fun onBindBarcodeClick() {
                component.onBindBarcodeClick()
            }

            override fun onRepairClick() {
                component.onRepairClick()
            }

            override fun onWriteOffClick() {
                component.onWriteOffClick()
            }

            override fun onCommentChange(comment: String) {
                component.onCommentChange(comment)
            }

            override fun onAddFromGalleryClick() {
                component.onAddFromGalleryClick()
            }

            override fun onGalleryPickerLaunched() {
                component.onGalleryPickerLaunched()
            }

            override fun onGalleryImagePicked(fileName: String) {
                component.onGalleryImagePicked(fileName)
            }

            override fun onGalleryPickerError(message: String) {
                component.onGalleryPickerError(message)
            }

            override fun onCameraClick() {
                component.onCameraClick()
            }

            override fun onDeleteImageClick(image: AccountingObjectImageUiModel) {
                // The UI image is matched back by id against the component's current snapshot. If
                // no image has that id, the click does nothing; with duplicate ids, the first
                // match is deleted.
                component.model.value.images.firstOrNull { it.id == image.id }?.let { componentImage ->
                    component.onDeleteImageClick(componentImage)
                }
            }

            override fun onConfirmScannedBarcodeClick() {
                component.onConfirmScannedBarcodeClick()
            }

            override fun onDismissScannedBarcodeClick() {
                component.onDismissScannedBarcodeClick()
            }

            override fun onStatusChangeErrorDialogDismiss() {
                component.onStatusChangeErrorDialogDismiss()
            }
        }
    }

    // Passes rendering to the overload that takes the adapted state.
    AccountingObjectDetailScreen(state = state)
}
