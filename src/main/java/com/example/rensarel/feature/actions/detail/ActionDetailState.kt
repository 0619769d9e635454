/*
 * Declares the screen-facing contract in UI model types: an observable Model and the callbacks the
 * screen invokes. Its Model has the fields of ActionDetailComponentState.Model, but the detail,
 * records, settings, catalog sheet, completion dialog and forbidden object are ui.model classes.
 * Callbacks take UI values such as ActionRecordUiModel and ActionDocumentFieldUi in place of
 * domain types.
 */
package com.example.rensarel.feature.actions.detail

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.actions.nfc.NfcTagData
import com.example.rensarel.ui.model.AccountingObjectSettingsUiModel
import com.example.rensarel.ui.model.AccountingObjectUiModel
import com.example.rensarel.ui.model.ActionCatalogItemUiModel
import com.example.rensarel.ui.model.ActionDetailUiModel
import com.example.rensarel.ui.model.ActionDocumentDateFieldUi
import com.example.rensarel.ui.model.ActionDocumentFieldUi
import com.example.rensarel.ui.model.ActionRecordUiModel
import com.example.rensarel.ui.model.ActionSystemSettingsUiModel
import com.example.rensarel.ui.model.OperationSideUi
import com.example.rensarel.ui.model.ReturnSideUi

interface ActionDetailState {
    val model: Value<Model>

    fun onBackClick()

    fun onTabClick(tab: ActionDetailTab)

    fun onRetryClick()

    fun onRecordsRetryClick()

    fun onSaveErrorDialogDismiss()

    /**
     * The record arrives as a UI model rather than a domain ActionRecord.
     */
    fun onRecordDeleteClick(record: ActionRecordUiModel)

    fun onRecordsClearClick()

    fun onScanClick()

    fun onNfcTagRead(tagData: NfcTagData)

    /**
     * Unlike the component's onNfcError, the message here is not nullable.
     */
    fun onNfcError(message: String)

    fun onBarcodeScanned(barcode: String)

    fun onCompletePinCodeDismiss()

    fun onCompleteNfcDismiss()

    fun onCompletePinCodeConfirm()

    fun onPinCodeChanged(pinCode: String)

    fun onCatalogSearchQueryChanged(query: String)

    fun onCatalogItemClick(item: ActionCatalogItemUiModel)

    fun onCatalogTreeItemToggleClick(item: ActionCatalogItemUiModel)

    fun onAddFromListClick()

    fun onCatalogConfirmClick()

    fun onCatalogRetryClick()

    fun onCatalogClearClick()

    fun onCatalogSheetDismiss()

    fun onForbiddenReturnAccountingObjectDialogDismiss()

    /**
     * Fields arrive as ActionDocumentFieldUi values instead of domain fields.
     */
    fun onDocumentFieldClick(field: ActionDocumentFieldUi)

    /**
     * Date fields arrive as ActionDocumentDateFieldUi, with the date as an ISO string.
     */
    fun onDocumentDateFieldSelected(field: ActionDocumentDateFieldUi, isoDate: String)

    fun onDocumentFieldClearClick(field: ActionDocumentFieldUi)

    fun onDocumentDateFieldClearClick(field: ActionDocumentDateFieldUi)

    fun onLoadNextRecordsPage()

    fun onRecordsRefresh()

    fun onLoadNextCatalogPage()

    /**
     * Sides arrive as OperationSideUi and ReturnSideUi instead of domain sides.
     */
    fun onOperationSideClick(side: OperationSideUi)

    fun onReturnSideClick(side: ReturnSideUi)

    fun onCompleteClick()

    fun onSaveClick()

    fun onResetClick()

    /**
     * Defaults equal those of ActionDetailComponentState.Model field by field, with UI types for
     * detail, records, settings, sheet, dialog and forbidden object.
     */
    data class Model(
        val title: String = "Операция",
        val detail: ActionDetailUiModel? = null,
        val actionSystemSettings: ActionSystemSettingsUiModel? = null,
        val selectedTab: ActionDetailTab = ActionDetailTab.PARAMS,
        val records: List<ActionRecordUiModel> = emptyList(),
        val recordsPage: Int = 0,
        val recordsTotal: Int? = null,
        val isRecordsEditingForbidden: Boolean = false,
        val isLoading: Boolean = false,
        val isSaving: Boolean = false,
        val isRecordsLoading: Boolean = false,
        val isRecordsLoadingNextPage: Boolean = false,
        val isRecordsRefreshing: Boolean = false,
        val isBarcodeSearching: Boolean = false,
        val isRecordsLoaded: Boolean = false,
        val hasNextRecordsPage: Boolean = true,
        val completionDialog: ActionCompletionDialog? = null,
        val nfcErrorMessage: String? = null,
        val pinCode: String = "",
        val isPinCodeError: Boolean = false,
        val pinCodeErrorMessage: String? = null,
        val catalogSheet: CatalogSheetState? = null,
        val forbiddenReturnAccountingObject: AccountingObjectUiModel? = null,
        val accountingObjectSettings: AccountingObjectSettingsUiModel = AccountingObjectSettingsUiModel(),
        val errorMessage: String? = null,
        val saveErrorMessage: String? = null,
        val recordsErrorMessage: String? = null,
    )
}
