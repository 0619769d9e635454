/*
 * Defines the contract between a screen listing inventory accounting-object records and whatever
 * implements it. The UI observes one immutable Model through a Decompose Value and reports user
 * actions by calling the on-methods below. Model holds the paging position, loading, saving and
 * refreshing flags, settings, error messages and an optional StatusDialog, so the dialog's
 * visibility and contents belong to the same observed state. Both are data classes with defaults,
 * so a new state can be made from the current one with copy.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.arkivanov.decompose.value.Value
import com.example.rensarel.ui.model.AccountingObjectSettingsUiModel
import com.example.rensarel.ui.model.InventoryAccountingObjectRecordUiModel
import com.example.rensarel.ui.model.InventoryRecordCountersUiModel
import com.example.rensarel.ui.model.InventoryRuleSettingsUiModel
import com.example.rensarel.ui.model.InventorySettingsUiModel
import com.example.rensarel.ui.model.InventoryUiModel
import com.example.rensarel.ui.model.ManualInputReasonUiModel

interface InventoryAccountingObjectRecordState {
    /**
     * Exposed read-only, so callers can only observe it and any change must come from the
     * implementation.
     */
    val model: Value<Model>

    /**
     * Only inventoryId lacks a default, so a starting state needs just that; every other field
     * starts empty, false or null, except hasNextPage, which starts true.
     */
    data class Model(
        val inventoryId: String,
        val inventory: InventoryUiModel? = null,
        val counters: InventoryRecordCountersUiModel = InventoryRecordCountersUiModel(),
        val records: List<InventoryAccountingObjectRecordUiModel> = emptyList(),
        val manualInputReasons: List<ManualInputReasonUiModel> = emptyList(),
        val accountingObjectSettings: AccountingObjectSettingsUiModel = AccountingObjectSettingsUiModel(),
        val inventorySettings: InventorySettingsUiModel = InventorySettingsUiModel(),
        val inventoryRuleSettings: InventoryRuleSettingsUiModel = InventoryRuleSettingsUiModel(),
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
     * The defaults read the record given first, so a dialog built from record and selectedFound
     * alone starts with that record's reason id and its comment (an empty string when it is null),
     * in Manual mode.
     */
    data class StatusDialog(
        val record: InventoryAccountingObjectRecordUiModel,
        val selectedFound: Boolean,
        val selectedReasonId: String? = record.manualInputReasonId,
        val comment: String = record.comment.orEmpty(),
        val mode: InventoryRecordStatusDialogMode = InventoryRecordStatusDialogMode.Manual
    )

    fun onLoadNextPage()
    fun onRefresh()
    fun onRetryClick()
    fun onManualInputReasonsRetryClick()
    fun onHideFoundClick()
    fun onAddNewClick()
    fun onIdentificationClick()
    fun onSaveClick()
    fun onResetClick()
    fun onResetConfirmClick()
    fun onResetDismissClick()
    fun onRecordStatusClick(record: InventoryAccountingObjectRecordUiModel)
    fun onStatusDialogFoundClick()
    fun onStatusDialogNotFoundClick()
    fun onStatusDialogReasonSelected(reason: ManualInputReasonUiModel?)
    fun onStatusDialogCommentChanged(comment: String)
    fun onStatusDialogDismiss()
    fun onStatusDialogSaveClick()
    fun onBackClick()
}
