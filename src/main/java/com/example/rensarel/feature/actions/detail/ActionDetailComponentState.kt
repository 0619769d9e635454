/*
 * Declares the contract between the action document screen and its component: an observable Model
 * to render and the callbacks the screen invokes. ActionDetailComponent implements it, publishing
 * each change as a new Model copy and sending navigation requests up through Output. The Model
 * keeps separate flags and messages for the document load, records paging, catalog sheet, barcode
 * search, saving and the completion dialogs, so each can fail or load on its own. Default values
 * describe an empty screen before the first load.
 */
package com.example.rensarel.feature.actions.detail

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.actions.domain.ActionCatalogItem
import com.example.rensarel.feature.actions.domain.ActionDocumentDateField
import com.example.rensarel.feature.actions.domain.ActionDocumentField
import com.example.rensarel.feature.actions.domain.ActionRecord
import com.example.rensarel.feature.actions.domain.ActionSystemSettings
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.OperationSide
import com.example.rensarel.feature.actions.domain.ReturnSide
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail
import com.example.rensarel.feature.actions.nfc.NfcTagData
import com.example.rensarel.feature.mainSettings.domain.AccountingObjectSettings

interface ActionDetailComponentState {
    val model: Value<Model>

    /**
     * errorMessage belongs to the document load, recordsErrorMessage to records paging, and
     * saveErrorMessage is shared by save, completion, barcode, record and list errors;
     * hasNextRecordsPage starts true, so a first page is expected.
     */
    data class Model(
        val title: String = "Операция",
        val detail: ActionDetail? = null,
        val actionSystemSettings: ActionSystemSettings? = null,
        val selectedTab: ActionDetailTab = ActionDetailTab.PARAMS,
        val records: List<ActionRecord> = emptyList(),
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
        val completionDialog: ActionDetailComponentCompletionDialog? = null,
        val nfcErrorMessage: String? = null,
        val pinCode: String = "",
        val isPinCodeError: Boolean = false,
        val pinCodeErrorMessage: String? = null,
        val catalogSheet: ActionDetailComponentCatalogSheetState? = null,
        val forbiddenReturnAccountingObject: AccountingObject? = null,
        val accountingObjectSettings: AccountingObjectSettings = AccountingObjectSettings(),
        val errorMessage: String? = null,
        val saveErrorMessage: String? = null,
        val recordsErrorMessage: String? = null,
    )

    /**
     * Requests the parent handles: leaving with a flag saying whether a save or completion
     * succeeded, opening the camera, or opening the object list with the document's type,
     * exploiting id and the objects it already holds.
     */
    sealed interface Output {
        class Back(val statusChanged: Boolean) : Output

        data object OpenBarcodeCamera : Output

        class AddAccountingObjectsFromList(
            val actionType: ActionType,
            val exploitingId: String?,
            val selectedAccountingObjectIds: List<String>,
        ) : Output
    }

    fun onBackClick()

    /**
     * Reloads the whole document after a failed load.
     */
    fun onRetryClick()

    fun onSaveClick()

    fun onSaveErrorDialogDismiss()

    /**
     * Starts completion, which may end in the NFC or PIN dialog.
     */
    fun onCompleteClick()

    fun onTabClick(tab: ActionDetailTab)

    fun onCatalogConfirmClick()

    fun onCatalogSearchQueryChanged(query: String)

    fun onLoadNextCatalogPage()

    fun onCatalogTreeItemToggleClick(item: ActionCatalogItem)

    fun onCatalogItemClick(item: ActionCatalogItem)

    fun onCatalogRetryClick()

    fun onCatalogClearClick()

    fun onCatalogSheetDismiss()

    fun onLoadNextRecordsPage()

    fun onRecordsRetryClick()

    fun onRecordsRefresh()

    /**
     * Removes every record, reading pages not yet shown first.
     */
    fun onRecordsClearClick()

    fun onRecordDeleteClick(record: ActionRecord)

    fun onAddFromListClick()

    /**
     * Answer to AddAccountingObjectsFromList.
     */
    fun onAccountingObjectsSelected(items: List<AccountingObject>)

    fun onScanClick()

    /**
     * Answer to OpenBarcodeCamera.
     */
    fun onBarcodeScanned(barcode: String)

    fun onDocumentDateFieldClearClick(field: ActionDocumentDateField)

    fun onDocumentDateFieldSelected(
        field: ActionDocumentDateField,
        isoDate: String,
    )

    fun onCompletePinCodeDismiss()

    fun onCompletePinCodeConfirm()

    fun onCompleteNfcDismiss()

    fun onPinCodeChanged(pinCode: String)

    /**
     * A null message clears the NFC error.
     */
    fun onNfcError(message: String?)

    fun onOperationSideClick(side: OperationSide)

    fun onReturnSideClick(side: ReturnSide)

    fun onDocumentFieldClick(field: ActionDocumentField)

    fun onDocumentFieldClearClick(field: ActionDocumentField)

    fun onForbiddenReturnAccountingObjectDialogDismiss()

    /**
     * Ignored unless the NFC dialog is open.
     */
    fun onNfcTagRead(tagData: NfcTagData)

    /**
     * Reloads like onRetryClick, dropping unsaved edits, but is ignored during a save.
     */
    fun onResetClick()
}
