/*
 * Adapts a component state holder to the screen's state interface, then renders the screen with
 * that adapter. Each new value of the component's model is converted into the screen's UI model.
 * Domain records, reasons, settings, the optional inventory and the optional status dialog go
 * through toUiModel, while flags, paging and error fields pass through unchanged. User actions are
 * forwarded to the component. The two actions that carry UI models are first matched back to
 * domain objects by id, using the component's current model value.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.arkivanov.decompose.value.operator.map
import com.example.rensarel.presentation.toUiModel
import com.example.rensarel.ui.model.InventoryAccountingObjectRecordUiModel
import com.example.rensarel.ui.model.ManualInputReasonUiModel

@Composable
fun InventoryAccountingObjectRecordScreen(
    component: InventoryAccountingObjectRecordComponentState,
) {
    // Keyed on the component, so the adapter and its mapped model are built once per component
    // instance and reused across recompositions; a different component instance produces a fresh
    // adapter.
    val state = remember(component) {
        object : InventoryAccountingObjectRecordState {
            /**
             * The mapped Value recomputes this UI model from every new source model, so the screen
             * never observes raw domain data. The dialog mode is converted by enum name, and
             * valueOf throws IllegalArgumentException if the UI mode enum has no constant named
             * like the domain mode.
             */
            override val model = component.model.map { source ->
                InventoryAccountingObjectRecordState.Model(
                    inventoryId = source.inventoryId,
                    inventory = source.inventory?.toUiModel(),
                    counters = source.counters.toUiModel(),
                    records = source.records.map { it.toUiModel() },
                    manualInputReasons = source.manualInputReasons.map { it.toUiModel() },
                    accountingObjectSettings = source.accountingObjectSettings.toUiModel(),
                    inventorySettings = source.inventorySettings.toUiModel(),
                    inventoryRuleSettings = source.inventoryRuleSettings.toUiModel(),
                    page = source.page,
                    total = source.total,
                    hasNextPage = source.hasNextPage,
                    hideFound = source.hideFound,
                    addNew = source.addNew,
                    hasPendingChanges = source.hasPendingChanges,
                    isWorkBlocked = source.isWorkBlocked,
                    isLoading = source.isLoading,
                    isRefreshing = source.isRefreshing,
                    isLoadingNextPage = source.isLoadingNextPage,
                    isSaving = source.isSaving,
                    isManualInputReasonsLoading = source.isManualInputReasonsLoading,
                    manualInputReasonsErrorMessage = source.manualInputReasonsErrorMessage,
                    isResetConfirmationVisible = source.isResetConfirmationVisible,
                    statusDialog = source.statusDialog?.let { dialog ->
                        InventoryAccountingObjectRecordState.StatusDialog(
                            record = dialog.record.toUiModel(),
                            selectedFound = dialog.selectedFound,
                            selectedReasonId = dialog.selectedReasonId,
                            comment = dialog.comment,
                            mode = InventoryRecordStatusDialogMode.valueOf(dialog.mode.name),
                        )
                    },
                    errorMessage = source.errorMessage,
                )
            }

            /**
             * This and the other parameterless actions are passed straight to the component method
             * of the same name, with no extra checks or state here.
             */
            override fun onBackClick() = component.onBackClick()

            override fun onRetryClick() = component.onRetryClick()

            override fun onRefresh() = component.onRefresh()

            override fun onLoadNextPage() = component.onLoadNextPage()

            override fun onHideFoundClick() = component.onHideFoundClick()

            override fun onAddNewClick() = component.onAddNewClick()

            override fun onResetClick() = component.onResetClick()

            override fun onResetConfirmClick() = component.onResetConfirmClick()

            override fun onResetDismissClick() = component.onResetDismissClick()

            override fun onSaveClick() = component.onSaveClick()

            override fun onIdentificationClick() = component.onIdentificationClick()

            // Resolves the UI record back to its domain record by id; unknown ids are ignored.
            override fun onRecordStatusClick(record: InventoryAccountingObjectRecordUiModel) {
                // Matching reads component.model.value at click time, so it uses the latest record
                // list rather than the one the clicked row was rendered from.
                component.model.value.records.firstOrNull { it.id == record.id }?.let(
                    component::onRecordStatusClick
                )
            }

            override fun onStatusDialogDismiss() = component.onStatusDialogDismiss()

            override fun onStatusDialogFoundClick() = component.onStatusDialogFoundClick()

            override fun onStatusDialogNotFoundClick() = component.onStatusDialogNotFoundClick()

            override fun onStatusDialogReasonSelected(reason: ManualInputReasonUiModel?) {
                // A null reason is forwarded as null. A reason whose id is no longer in the
                // current manualInputReasons list is also forwarded as null, not dropped, so the
                // component still receives a selection call.
                component.onStatusDialogReasonSelected(
                    reason = reason?.let { selectedReason ->
                        component.model.value.manualInputReasons.firstOrNull {
                            it.id == selectedReason.id
                        }
                    },
                )
            }

            override fun onStatusDialogCommentChanged(comment: String) {
                // The comment text is forwarded unchanged on each change, with no trimming or
                // length check here.
                component.onStatusDialogCommentChanged(comment)
            }

            override fun onStatusDialogSaveClick() = component.onStatusDialogSaveClick()

            override fun onManualInputReasonsRetryClick() = component.onManualInputReasonsRetryClick()
        }
    }
    // Rendering goes to the overload that takes only the state interface, so that overload sees
    // converted UI models and callbacks, never the component itself.
    InventoryAccountingObjectRecordScreen(state = state)
}
