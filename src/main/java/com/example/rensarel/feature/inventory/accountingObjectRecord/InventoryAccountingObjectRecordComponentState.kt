/*
 * Declares the contract for a screen that lists the accounting object records of one inventory and
 * lets the user mark them found or not found. All screen state is one immutable Model observed
 * through a Decompose Value, so each state change needs a new Model instance. User actions come in
 * through the on-prefixed callbacks, and navigation away is reported as Output values. The status
 * dialog and the reset confirmation live inside the Model.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.inventory.domain.Inventory
import com.example.rensarel.feature.inventory.domain.InventoryAccountingObjectRecord
import com.example.rensarel.feature.inventory.domain.InventoryRecordCounters
import com.example.rensarel.feature.inventory.domain.InventoryRuleSettings
import com.example.rensarel.feature.inventory.domain.ManualInputReason
import com.example.rensarel.feature.mainSettings.domain.AccountingObjectSettings
import com.example.rensarel.feature.mainSettings.domain.InventorySettings

interface InventoryAccountingObjectRecordComponentState {
    val model: Value<Model>

    /**
     * These are the events the component emits for its parent to handle.
     */
    sealed interface Output {
        // Back is a plain class, not a data class, so two Back instances with the same inventoryId
        // are not equal.
        class Back(
            val inventoryId: String
        ) : Output

        // As a data object, Identification is a single instance with generated equality and
        // toString.
        data object Identification : Output
    }

    /**
     * Only inventoryId is required. Model(inventoryId) alone gives a non-loading state with page
     * 0, hasNextPage true, total null and no records.
     */
    data class Model(
        val inventoryId: String,
        val inventory: Inventory? = null,
        val counters: InventoryRecordCounters = InventoryRecordCounters(),
        val records: List<InventoryAccountingObjectRecord> = emptyList(),
        val manualInputReasons: List<ManualInputReason> = emptyList(),
        val accountingObjectSettings: AccountingObjectSettings = AccountingObjectSettings(),
        val inventorySettings: InventorySettings = InventorySettings(),
        val inventoryRuleSettings: InventoryRuleSettings = InventoryRuleSettings(),
        val page: Int = 0,
        val total: Int? = null,
        val hasNextPage: Boolean = true,
        val hideFound: Boolean = false,
        val addNew: Boolean = false,
        val hasPendingChanges: Boolean = false,
        val isWorkBlocked: Boolean = false,
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val isLoadingNextPage: Boolean = false,
        val isSaving: Boolean = false,
        val isManualInputReasonsLoading: Boolean = false,
        val manualInputReasonsErrorMessage: String? = null,
        val isResetConfirmationVisible: Boolean = false,
        val statusDialog: StatusDialog? = null,
        val errorMessage: String? = null
    )

    /**
     * selectedFound has no default and must be passed. selectedReasonId and comment start from the
     * record, with a null comment becoming an empty string. mode defaults to Manual.
     */
    data class StatusDialog(
        val record: InventoryAccountingObjectRecord,
        val selectedFound: Boolean,
        val selectedReasonId: String? = record.manualInputReasonId,
        val comment: String = record.comment.orEmpty(),
        val mode: InventoryComponentRecordStatusDialogMode = InventoryComponentRecordStatusDialogMode.Manual
    )

    fun onBackClick()
    fun onRetryClick()
    fun onRefresh()
    fun onLoadNextPage()
    fun onAddNewClick()
    fun onIdentificationClick()
    fun onHideFoundClick()
    fun onBarcodeScanned(barcode: String)
    fun onRecordStatusClick(record: InventoryAccountingObjectRecord)
    fun onStatusDialogDismiss()
    fun onStatusDialogFoundClick()
    fun onStatusDialogNotFoundClick()
    /**
     * The reason parameter is nullable, so a selection can also be cleared.
     */
    fun onStatusDialogReasonSelected(reason: ManualInputReason?)
    fun onStatusDialogCommentChanged(comment: String)
    fun onStatusDialogSaveClick()
    fun onSaveClick()
    fun onResetClick()
    fun onResetConfirmClick()
    fun onResetDismissClick()
    fun onManualInputReasonsRetryClick()
}
