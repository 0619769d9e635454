/*
 * Adapts a component's domain-level state and callbacks into the UI-facing ActionDetailState, then
 * renders it through the ActionDetailScreen overload that takes that state. Data flows outward
 * through a mapped Value, with domain records, catalog items and enums turned into UI models.
 * Callbacks flow back the other way: UI enums are converted to domain enums by matching constant
 * names. Record and catalog UI models are resolved by id against the component's current model.
 * The UI layer therefore never holds domain objects, and a callback whose item is no longer in the
 * current state does nothing.
 */
package com.example.rensarel.feature.actions.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.example.rensarel.feature.actions.domain.ActionCatalogItem
import com.example.rensarel.feature.actions.domain.ActionDocumentDateField
import com.example.rensarel.feature.actions.domain.ActionDocumentField
import com.example.rensarel.feature.actions.domain.ActionRecord
import com.example.rensarel.feature.actions.domain.OperationSide
import com.example.rensarel.feature.actions.domain.ReturnSide
import com.example.rensarel.feature.actions.nfc.NfcTagData
import com.example.rensarel.presentation.toUiModel
import com.example.rensarel.ui.model.ActionCatalogItemUiModel
import com.example.rensarel.ui.model.ActionDocumentDateFieldUi
import com.example.rensarel.ui.model.ActionDocumentFieldUi
import com.example.rensarel.ui.model.ActionRecordUiModel
import com.example.rensarel.ui.model.ActionSystemSettingsUiModel
import com.example.rensarel.ui.model.OperationSideUi
import com.example.rensarel.ui.model.ReturnSideUi

/**
 * Each property of the mapped Model and each callback depends only on the given component, so the
 * adapter holds no state of its own besides what remember keeps.
 */
@Composable
internal fun ActionDetailScreen(
    component: ActionDetailComponentState,
) {
    // Keying remember on component rebuilds the adapter and its mapped Value only when a different
    // component instance arrives. Recompositions with the same component reuse them instead of
    // creating a new Value subscription each time.
    val state = remember(component) {
        object : ActionDetailState {
            /**
             * The mapped Value reruns this lambda on every change of the component model and
             * builds a fresh Model each time. The raw actionSystemSettings is handed to detail's
             * toUiModel, while the Model's own settings field only reflects presence as a
             * default-constructed ActionSystemSettingsUiModel. A completion dialog whose name has
             * no ActionCompletionDialog constant makes valueOf throw IllegalArgumentException.
             */
            override val model: Value<ActionDetailState.Model> = component.model.map { source ->
                ActionDetailState.Model(
                    title = source.title,
                    detail = source.detail?.toUiModel(source.actionSystemSettings),
                    actionSystemSettings = source.actionSystemSettings?.let { ActionSystemSettingsUiModel() },
                    selectedTab = source.selectedTab,
                    records = source.records.map(ActionRecord::toUiModel),
                    recordsPage = source.recordsPage,
                    recordsTotal = source.recordsTotal,
                    isRecordsEditingForbidden = source.isRecordsEditingForbidden,
                    isLoading = source.isLoading,
                    isSaving = source.isSaving,
                    isRecordsLoading = source.isRecordsLoading,
                    isRecordsLoadingNextPage = source.isRecordsLoadingNextPage,
                    isRecordsRefreshing = source.isRecordsRefreshing,
                    isBarcodeSearching = source.isBarcodeSearching,
                    isRecordsLoaded = source.isRecordsLoaded,
                    hasNextRecordsPage = source.hasNextRecordsPage,
                    completionDialog = source.completionDialog?.let { completionDialog ->
                        ActionCompletionDialog.valueOf(completionDialog.name)
                    },
                    nfcErrorMessage = source.nfcErrorMessage,
                    pinCode = source.pinCode,
                    isPinCodeError = source.isPinCodeError,
                    pinCodeErrorMessage = source.pinCodeErrorMessage,
                    catalogSheet = source.catalogSheet?.toUiModel(),
                    forbiddenReturnAccountingObject = source.forbiddenReturnAccountingObject?.toUiModel(),
                    accountingObjectSettings = source.accountingObjectSettings.toUiModel(),
                    errorMessage = source.errorMessage,
                    saveErrorMessage = source.saveErrorMessage,
                    recordsErrorMessage = source.recordsErrorMessage,
                )
            }

            /**
             * Handlers without UI-model arguments, and those taking plain strings or NfcTagData,
             * forward unchanged to the component.
             */
            override fun onBackClick() = component.onBackClick()

            override fun onResetClick() = component.onResetClick()

            override fun onRetryClick() = component.onRetryClick()

            override fun onSaveClick() = component.onSaveClick()

            override fun onCompleteClick() = component.onCompleteClick()

            override fun onCompleteNfcDismiss() = component.onCompleteNfcDismiss()

            override fun onNfcTagRead(tagData: NfcTagData) {
                component.onNfcTagRead(tagData)
            }

            override fun onNfcError(message: String) {
                component.onNfcError(message)
            }

            override fun onPinCodeChanged(pinCode: String) {
                component.onPinCodeChanged(pinCode)
            }

            override fun onCompletePinCodeDismiss() = component.onCompletePinCodeDismiss()

            override fun onCompletePinCodeConfirm() = component.onCompletePinCodeConfirm()

            override fun onSaveErrorDialogDismiss() = component.onSaveErrorDialogDismiss()

            override fun onForbiddenReturnAccountingObjectDialogDismiss() =
                component.onForbiddenReturnAccountingObjectDialogDismiss()

            override fun onTabClick(tab: ActionDetailTab) = component.onTabClick(tab)

            override fun onRecordsRetryClick() = component.onRecordsRetryClick()

            override fun onRecordsRefresh() = component.onRecordsRefresh()

            override fun onLoadNextRecordsPage() = component.onLoadNextRecordsPage()

            override fun onAddFromListClick() = component.onAddFromListClick()

            override fun onScanClick() = component.onScanClick()

            override fun onRecordsClearClick() = component.onRecordsClearClick()

            /**
             * The record is looked up by id in the component's current value rather than the model
             * that was rendered. If the record has already disappeared, for example after a clear,
             * the click is dropped instead of passing a stale object.
             */
            override fun onRecordDeleteClick(record: ActionRecordUiModel) {
                component.model.value.records
                    .firstOrNull { it.id == record.id }
                    ?.let(component::onRecordDeleteClick)
            }

            override fun onBarcodeScanned(barcode: String) = component.onBarcodeScanned(barcode)

            override fun onOperationSideClick(side: OperationSideUi) {
                // Enum conversion relies on UI and domain enums sharing constant names. A UI
                // constant with no domain counterpart makes valueOf throw
                // IllegalArgumentException. The same rule holds for the return-side and
                // document-field handlers below.
                component.onOperationSideClick(OperationSide.valueOf(side.name))
            }

            override fun onReturnSideClick(side: ReturnSideUi) {
                component.onReturnSideClick(ReturnSide.valueOf(side.name))
            }

            override fun onDocumentFieldClick(field: ActionDocumentFieldUi) {
                component.onDocumentFieldClick(ActionDocumentField.valueOf(field.name))
            }

            override fun onDocumentFieldClearClick(field: ActionDocumentFieldUi) {
                component.onDocumentFieldClearClick(ActionDocumentField.valueOf(field.name))
            }

            override fun onDocumentDateFieldSelected(
                field: ActionDocumentDateFieldUi,
                isoDate: String,
            ) {
                // The date string is forwarded untouched, so any parsing or validation of isoDate
                // happens in the component.
                component.onDocumentDateFieldSelected(ActionDocumentDateField.valueOf(field.name), isoDate)
            }

            override fun onDocumentDateFieldClearClick(field: ActionDocumentDateFieldUi) {
                component.onDocumentDateFieldClearClick(ActionDocumentDateField.valueOf(field.name))
            }

            override fun onCatalogSearchQueryChanged(query: String) {
                component.onCatalogSearchQueryChanged(query)
            }

            override fun onCatalogRetryClick() = component.onCatalogRetryClick()

            override fun onLoadNextCatalogPage() = component.onLoadNextCatalogPage()

            override fun onCatalogTreeItemToggleClick(item: ActionCatalogItemUiModel) {
                // findCatalogItem returns null when no sheet is open or the id is unknown, in
                // which case the toggle is ignored.
                component.findCatalogItem(item.id)?.let(component::onCatalogTreeItemToggleClick)
            }

            override fun onCatalogItemClick(item: ActionCatalogItemUiModel) {
                component.findCatalogItem(item.id)?.let(component::onCatalogItemClick)
            }

            override fun onCatalogConfirmClick() = component.onCatalogConfirmClick()

            override fun onCatalogClearClick() = component.onCatalogClearClick()

            override fun onCatalogSheetDismiss() = component.onCatalogSheetDismiss()
        }
    }

    // Rendering is delegated to the state-based overload, which sees only UI models.
    ActionDetailScreen(
        state = state,
    )
}

/**
 * The catalog sheet's field enum is converted by name. Child items keep their parent-id keys while
 * each list is converted, and expanded and loading id sets pass through as they are.
 */
private fun ActionDetailComponentCatalogSheetState.toUiModel(): CatalogSheetState {
    return CatalogSheetState(
        field = ActionDocumentFieldUi.valueOf(field.name),
        title = title,
        searchQuery = searchQuery,
        items = items.map(ActionCatalogItem::toUiModel),
        selectedItemId = selectedItemId,
        selectedItem = selectedItem?.toUiModel(),
        expandedItemIds = expandedItemIds,
        childItemsByParentId = childItemsByParentId.mapValues { (_, items) ->
            items.map(ActionCatalogItem::toUiModel)
        },
        loadingChildrenItemIds = loadingChildrenItemIds,
        page = page,
        total = total,
        hasNextPage = hasNextPage,
        isLoading = isLoading,
        isLoadingNextPage = isLoadingNextPage,
        errorMessage = errorMessage,
    )
}

// Searches top-level items, loaded children and the selected item of the open catalog sheet.
private fun ActionDetailComponentState.findCatalogItem(id: String): ActionCatalogItem? {
    // With no catalog sheet open there is nothing to search, so every catalog item callback
    // becomes a no-op.
    val catalogSheet = model.value.catalogSheet ?: return null

    // Concatenation order decides duplicates: if id "a" is both a top-level item and a loaded
    // child, the top-level one is returned. The selected item is searched last, so a selection
    // absent from the loaded lists can still be resolved.
    return (
        catalogSheet.items +
            catalogSheet.childItemsByParentId.values.flatten() +
            listOfNotNull(catalogSheet.selectedItem)
        ).firstOrNull { it.id == id }
}
