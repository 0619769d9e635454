/*
 * Draws the inventory record screen from the model that InventoryAccountingObjectRecordState
 * exposes, and sends every user action back to that state through its callbacks. The top-level
 * screen picks one of three states: a loading spinner, an error with retry, or the paged record
 * list. The list puts a header with counters and action toggles above the record cards and asks
 * for further pages as the user scrolls. The reset confirmation and the status dialog are drawn
 * outside the Scaffold, driven only by model flags. The status dialog either confirms a scan or
 * lets the user pick found or not found, a manual-input reason and a comment. The screen holds no
 * state of its own except the list scroll position; every change comes through a new model.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.ic_inventory_checkbox_check
import com.example.rensarel.design.resources.ic_inventory_identification_scan
import com.example.rensarel.design.resources.inventory_mol
import com.example.rensarel.design.resources.inventory_record_add_new
import com.example.rensarel.design.resources.inventory_record_barcode_prefix
import com.example.rensarel.design.resources.inventory_record_comment
import com.example.rensarel.design.resources.inventory_record_comment_placeholder
import com.example.rensarel.design.resources.inventory_record_found
import com.example.rensarel.design.resources.inventory_record_hide_found
import com.example.rensarel.design.resources.inventory_record_identification
import com.example.rensarel.design.resources.inventory_record_inventory_number_prefix
import com.example.rensarel.design.resources.inventory_record_manual_reason
import com.example.rensarel.design.resources.inventory_record_new
import com.example.rensarel.design.resources.inventory_record_not_available
import com.example.rensarel.design.resources.inventory_record_not_found
import com.example.rensarel.design.resources.inventory_record_number_prefix
import com.example.rensarel.design.resources.inventory_record_reset
import com.example.rensarel.design.resources.inventory_record_save
import com.example.rensarel.design.resources.inventory_record_save_and_close
import com.example.rensarel.design.resources.inventory_record_scan_confirm_question
import com.example.rensarel.design.resources.inventory_record_scan_confirm_yes
import com.example.rensarel.design.resources.inventory_record_serial_number_prefix
import com.example.rensarel.design.resources.inventory_record_status_current
import com.example.rensarel.design.resources.inventory_record_status_found
import com.example.rensarel.design.resources.inventory_record_status_new
import com.example.rensarel.design.resources.inventory_record_status_not_found
import com.example.rensarel.design.resources.inventory_record_status_select
import com.example.rensarel.design.resources.inventory_record_title
import com.example.rensarel.design.resources.inventory_record_total
import com.example.rensarel.design.resources.inventory_retry
import com.example.rensarel.ui.BaseBox
import com.example.rensarel.ui.BaseButton
import com.example.rensarel.ui.BaseFeatureTopBar
import com.example.rensarel.ui.DropdownItem
import com.example.rensarel.ui.InputTextField
import com.example.rensarel.ui.RefreshBox
import com.example.rensarel.ui.model.AccountingObjectSettingsUiModel
import com.example.rensarel.ui.model.InventoryAccountingObjectRecordUiModel
import com.example.rensarel.ui.model.ManualInputReasonUiModel
import com.example.rensarel.ui.paginationFooter
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun InventoryAccountingObjectRecordScreen(state: InventoryAccountingObjectRecordState) {
    // subscribeAsState turns the Decompose Value into Compose State, so each new model the state
    // publishes recomposes the whole screen.
    val model by state.model.subscribeAsState()
    // Hide found only filters what is shown; the records stay loaded.
    val records = if (model.hideFound) model.records.filterNot { it.isFound() } else model.records
    // A single flag gates Save, Add new, Identification, Reset and the status badge on each card.
    // It is false while work is blocked or a save is running, so no new change can start during a
    // save.
    val trackingEnabled = !model.isWorkBlocked && !model.isSaving

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            BaseFeatureTopBar(title = stringResource(Res.string.inventory_record_title), onBackClick = state::onBackClick)
        },
        bottomBar = {
            // Manual mode only: changes wait here until saved.
            if (!model.inventorySettings.isAutoSave) {
                // This button shows only without auto-save, and it needs both tracking allowed and
                // something pending. With nothing pending the button stays disabled.
                BaseButton(
                    onClick = state::onSaveClick,
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    enabled = trackingEnabled && model.hasPendingChanges,
                ) {
                    Text(stringResource(Res.string.inventory_record_save), style = AppTypography.button17)
                }
            }
        },
        containerColor = AppTheme.colors.canvas,
    ) { padding ->
        when {
            // The branches are checked in order, so the spinner wins while loading even if
            // inventory is still null. Only a finished load without an inventory falls through to
            // the error view.
            model.isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            model.inventory == null -> Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null errorMessage gives an empty line above the retry button rather than
                // hiding it.
                Text(model.errorMessage.orEmpty(), color = AppTheme.colors.textPrimary, style = AppTypography.medium16)
                TextButton(onClick = state::onRetryClick) { Text(stringResource(Res.string.inventory_retry)) }
            }

            else -> RecordList(model, records, trackingEnabled, state, Modifier.padding(padding))
        }
    }

    // This dialog sits outside the Scaffold, so it can show over any of the three content states.
    // It is independent of the status dialog below, and both show if the model sets both.
    if (model.isResetConfirmationVisible) {
        AlertDialog(
            onDismissRequest = state::onResetDismissClick,
            text = { resetConfirmationText() },
            confirmButton = { TextButton(onClick = state::onResetConfirmClick) { okButtonText() } },
            dismissButton = { TextButton(onClick = state::onResetDismissClick) { cancelButtonText() } },
        )
    }
    // A non-null statusDialog is the only trigger; closing it is left to the state, through the
    // dismiss and save callbacks.
    model.statusDialog?.let { dialog -> RecordStatusDialog(dialog, model, state) }
}

@Composable
private fun RecordList(
    model: InventoryAccountingObjectRecordState.Model,
    records: List<InventoryAccountingObjectRecordUiModel>,
    trackingEnabled: Boolean,
    state: InventoryAccountingObjectRecordState,
    modifier: Modifier,
) {
    // The scroll position is remembered per composition and survives model updates, so new pages
    // append without jumping.
    val listState = rememberLazyListState()
    // The next page is asked for once the last item shows; a failed page waits for a refresh.
    LaunchedEffect(listState, model.records.size, model.hasNextPage) {
        snapshotFlow {
            // totalItemsCount counts the header, the empty item, the cards and any footer items.
            // For example, a header plus 20 cards gives 21 items, so the check passes once index
            // 20 is visible. With no visible items the index falls back to 0.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1
        }
            .distinctUntilChanged()
            .filter { it && model.hasNextPage }
            .collect { state.onLoadNextPage() }
    }
    // The records passed here are the filtered list, so card indices below refer to what is shown,
    // not to model.records.
    val recordContent = RecordItemContent(records, model, state::onRecordStatusClick)

    // Pull-to-refresh is blocked while a next page loads or a save runs, so a refresh never
    // overlaps those requests.
    RefreshBox(
        isRefreshing = model.isRefreshing,
        onRefresh = state::onRefresh,
        modifier = modifier.fillMaxSize(),
        refreshEnabled = !model.isLoadingNextPage && !model.isSaving,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Every key in the LazyColumn must be unique, so record ids may not repeat or clash
            // with the "header" and "empty" keys.
            item(key = "header") { RecordHeader(model, trackingEnabled, state) }
            // This placeholder also appears when records exist but hide found has filtered out
            // every one.
            if (records.isEmpty()) {
                item(key = "empty") { emptyRecordItem() }
            }
            // Each card is produced by invoking recordContent with the item scope, the index, the
            // current composer and 0 as changed flags.
            items(count = records.size, key = { records[it].id }) { index ->
                recordContent(this, index, currentComposer, 0)
            }
            // The footer only shows the next-page spinner. Page errors reach the user through
            // model.errorMessage in the header.
            paginationFooter(isLoadingNextPage = model.isLoadingNextPage, errorMessage = null)
        }
    }
}

@Composable
private fun RecordHeader(
    model: InventoryAccountingObjectRecordState.Model,
    trackingEnabled: Boolean,
    state: InventoryAccountingObjectRecordState,
) {
    // The counters come from the model, not from the filtered list, so hiding found records does
    // not change them.
    val counters = model.counters
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // With no inventory code, the number line is left out.
        model.inventory?.code?.let { code ->
            Text(stringResource(Res.string.inventory_record_number_prefix) + code, style = AppTypography.cardTitle14_5, color = AppTheme.colors.textPrimary)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            CounterText(stringResource(Res.string.inventory_record_total), counters.totalCount, AppTheme.colors.textPrimary)
            CounterText(stringResource(Res.string.inventory_record_found), counters.foundCount, AppTheme.colors.successDeep)
            CounterText(stringResource(Res.string.inventory_record_not_found), counters.notFoundCount, AppTheme.colors.dangerDeep)
            CounterText(stringResource(Res.string.inventory_record_new), counters.newCount, AppTheme.colors.brand)
        }
        // Hide found stays enabled even while saving, since it only filters the view.
        RecordCheckRow(stringResource(Res.string.inventory_record_hide_found), model.hideFound, true, state::onHideFoundClick)
        // Add new also needs the inventory rule that allows unmarked accounting objects. Without
        // that rule the row shows greyed out and ignores taps.
        RecordCheckRow(
            text = stringResource(Res.string.inventory_record_add_new),
            checked = model.addNew,
            enabled = trackingEnabled && model.inventoryRuleSettings.displayUnmarkedAccountingObjects,
            onClick = state::onAddNewClick,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = state::onIdentificationClick, enabled = trackingEnabled) {
                Icon(painterResource(Res.drawable.ic_inventory_identification_scan), null, Modifier.size(18.dp))
                Text(stringResource(Res.string.inventory_record_identification), Modifier.padding(start = 6.dp))
            }
            TextButton(onClick = state::onResetClick, enabled = trackingEnabled) {
                Text(stringResource(Res.string.inventory_record_reset), color = AppTheme.colors.danger)
            }
        }
        // Errors that come while the inventory is loaded show here rather than in the full-screen
        // error view.
        model.errorMessage?.let { message ->
            Text(message, color = AppTheme.colors.danger, style = AppTypography.normal14)
        }
    }
}

@Composable
private fun CounterText(label: String, value: Int, color: Color) {
    // The label and number are joined with ": ", so a label "Total" and value 12 render as "Total:
    // 12".
    Text("$label: $value", color = color, style = AppTypography.normal13)
}

@Composable
private fun RecordCheckRow(text: String, checked: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable(enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(if (checked) AppTheme.colors.brand else AppTheme.colors.field, RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.Center,
        ) {
            if (checked) {
                Icon(painterResource(Res.drawable.ic_inventory_checkbox_check), null, Modifier.size(14.dp), tint = AppTheme.colors.onBrand)
            }
        }
        Text(text, color = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.textDisabled, style = AppTypography.normal14)
    }
}

@Composable
internal fun InventoryAccountingObjectRecordCard(
    record: InventoryAccountingObjectRecordUiModel,
    accountingObjectSettings: AccountingObjectSettingsUiModel,
    trackingEnabled: Boolean,
    onStatusClick: () -> Unit,
) {
    // isNew is tested before isFound, so a new record shows the new badge even if it also counts
    // as found. Anything neither new nor found shows as not found.
    val (statusText, statusColor) = when {
        record.isNew() -> stringResource(Res.string.inventory_record_status_new) to AppTheme.colors.brand
        record.isFound() -> stringResource(Res.string.inventory_record_status_found) to AppTheme.colors.successDeep
        else -> stringResource(Res.string.inventory_record_status_not_found) to AppTheme.colors.dangerDeep
    }
    // Rows follow the accounting-object settings; empty values are left out.
    val rows = listOfNotNull(
        record.accountingObjectInventoryNumber.takeIf { accountingObjectSettings.isInventoryNumber }
            ?.let { stringResource(Res.string.inventory_record_inventory_number_prefix) + it },
        record.accountingObjectFactoryNumber.takeIf { accountingObjectSettings.isSerialNumber }
            ?.let { stringResource(Res.string.inventory_record_serial_number_prefix) + it },
        record.barcodeValue.takeIf { accountingObjectSettings.isBarcode }
            ?.let { stringResource(Res.string.inventory_record_barcode_prefix) + it },
        record.locationName.takeIf { accountingObjectSettings.isLocation },
        record.molName.takeIf { accountingObjectSettings.isMol }
            ?.let { stringResource(Res.string.inventory_mol) + ": " + it },
        record.manualInputReasonName,
        record.comment,
    ).filter(String::isNotBlank)

    BaseBox(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(12.dp), shape = RoundedCornerShape(14.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The title falls back from accountingObjectName to name to catalogItemName, and
                // to an empty string if all are null.
                Text(
                    text = record.accountingObjectName ?: record.name ?: record.catalogItemName.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTypography.cardTitle14_5.copy(fontWeight = FontWeight.SemiBold),
                )
                // The badge tints its background with the status colour at 12% alpha. It takes
                // taps only while tracking is enabled.
                Text(
                    text = statusText,
                    modifier = Modifier
                        .background(statusColor.copy(alpha = 0.12f), RoundedCornerShape(7.dp))
                        .clickable(enabled = trackingEnabled, onClick = onStatusClick)
                        .padding(horizontal = 9.dp, vertical = 3.dp),
                    color = statusColor,
                    style = AppTypography.statusBadge12,
                )
            }
            // New records get an extra muted line under the title.
            if (record.isNew()) {
                Text(stringResource(Res.string.inventory_record_not_available), color = AppTheme.colors.textMuted, style = AppTypography.normal12)
            }
            rows.forEach { Text(it, color = AppTheme.colors.textSecondary, style = AppTypography.normal12) }
        }
    }
}

/**
 * Called by RecordItemContent with its own Composer: runs the card in that composer, as Compose's
 * invokeComposable does. Its JVM name differs from the composable's, whose compiled form takes the
 * same parameters.
 */
@JvmName("InventoryAccountingObjectRecordCardInComposer")
internal fun InventoryAccountingObjectRecordCard(
    record: InventoryAccountingObjectRecordUiModel,
    accountingObjectSettings: AccountingObjectSettingsUiModel,
    trackingEnabled: Boolean,
    onStatusClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Wrapping the call in a composable lambda lets it run in a composer supplied by the caller,
    // rather than one from an enclosing composition.
    val card: @Composable () -> Unit = {
        InventoryAccountingObjectRecordCard(record, accountingObjectSettings, trackingEnabled, onStatusClick)
    }
    // A composable lambda can be run as a function of Composer and changed flags. The cast calls
    // it that way with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    (card as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun RecordStatusDialog(
    dialog: InventoryAccountingObjectRecordState.StatusDialog,
    model: InventoryAccountingObjectRecordState.Model,
    state: InventoryAccountingObjectRecordState,
) {
    // Unlike the card title, this name has no catalogItemName fallback, so it can be empty.
    val recordName = dialog.record.accountingObjectName ?: dialog.record.name.orEmpty()
    // Scan mode is only a yes or cancel question. The early return keeps the selection dialog
    // below from being built too.
    if (dialog.mode == InventoryRecordStatusDialogMode.Scan) {
        AlertDialog(
            onDismissRequest = state::onStatusDialogDismiss,
            title = { Text(recordName) },
            text = { Text(stringResource(Res.string.inventory_record_scan_confirm_question)) },
            confirmButton = {
                TextButton(onClick = state::onStatusDialogSaveClick, enabled = !model.isSaving) {
                    Text(stringResource(Res.string.inventory_record_scan_confirm_yes))
                }
            },
            dismissButton = { TextButton(onClick = state::onStatusDialogDismiss) { cancelButtonText() } },
        )
        return
    }
    // The current status shown is the record's stored one. The user's pending choice lives in
    // dialog.selectedFound.
    val currentStatus = if (dialog.record.isFound()) Res.string.inventory_record_status_found else Res.string.inventory_record_status_not_found
    AlertDialog(
        onDismissRequest = state::onStatusDialogDismiss,
        title = { Text(stringResource(Res.string.inventory_record_status_select)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(recordName, style = AppTypography.cardTitle14_5)
                Text(stringResource(Res.string.inventory_record_status_current) + ": " + stringResource(currentStatus), style = AppTypography.normal13)
                // These two rows work as a radio pair, since the second shows the negation of the
                // same flag. Exactly one of them is always checked.
                RecordCheckRow(stringResource(Res.string.inventory_record_status_found), dialog.selectedFound, true, state::onStatusDialogFoundClick)
                RecordCheckRow(stringResource(Res.string.inventory_record_status_not_found), !dialog.selectedFound, true, state::onStatusDialogNotFoundClick)
                Text(stringResource(Res.string.inventory_record_manual_reason), style = AppTypography.label13)
                // The order matters: a load in progress hides any old error. An error hides an
                // empty list, and only a loaded, non-empty list shows the dropdown.
                when {
                    model.isManualInputReasonsLoading -> CircularProgressIndicator(Modifier.size(24.dp))
                    model.manualInputReasonsErrorMessage != null -> Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(model.manualInputReasonsErrorMessage.orEmpty(), Modifier.weight(1f), color = AppTheme.colors.danger, style = AppTypography.normal13)
                        TextButton(onClick = state::onManualInputReasonsRetryClick) { Text(stringResource(Res.string.inventory_retry)) }
                    }
                    model.manualInputReasons.isEmpty() -> manualReasonEmptyText()
                    else -> DropdownItem<ManualInputReasonUiModel?>(
                        selectedItem = model.manualInputReasons.firstOrNull { it.id == dialog.selectedReasonId },
                        items = model.manualInputReasons,
                        onItemSelected = state::onStatusDialogReasonSelected,
                        itemText = { it?.name.orEmpty() },
                    )
                }
                Text(stringResource(Res.string.inventory_record_comment), style = AppTypography.label13)
                InputTextField(
                    value = dialog.comment,
                    onValueChange = state::onStatusDialogCommentChanged,
                    placeholder = stringResource(Res.string.inventory_record_comment_placeholder),
                )
            }
        },
        confirmButton = {
            TextButton(onClick = state::onStatusDialogSaveClick, enabled = !model.isSaving) {
                Text(stringResource(Res.string.inventory_record_save_and_close))
            }
        },
        dismissButton = { TextButton(onClick = state::onStatusDialogDismiss) { cancelButtonText() } },
    )
}
