/*
 * Renders an action document from the model that ActionDetailState publishes, and sends every user
 * event back to that state through method references or handler objects built from it. A top bar
 * shows the document number, status and a tab switch. Below it, either the parameter blocks or the
 * paged records list appears, with footer buttons whose labels and enabled flags come from the
 * field policy, the status and the required-field check. Overlays sit outside the Scaffold and are
 * driven by model fields: the catalog bottom sheet (flat or tree list with paging), the error
 * dialogs and the NFC or PIN completion dialogs. The calendar is the exception, since its
 * open/closed state and shown month are held locally in composition.
 */
package com.example.rensarel.feature.actions.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.action_detail_add_from_catalog
import com.example.rensarel.design.resources.action_detail_block_issue_receiver
import com.example.rensarel.design.resources.action_detail_block_issue_sender
import com.example.rensarel.design.resources.action_detail_block_relocation_from
import com.example.rensarel.design.resources.action_detail_block_relocation_to
import com.example.rensarel.design.resources.action_detail_block_return_acceptance
import com.example.rensarel.design.resources.action_detail_block_return_receiver
import com.example.rensarel.design.resources.action_detail_block_return_sender
import com.example.rensarel.design.resources.action_detail_catalog_employee_organization
import com.example.rensarel.design.resources.action_detail_catalog_employee_search_placeholder
import com.example.rensarel.design.resources.action_detail_catalog_employee_structural_unit
import com.example.rensarel.design.resources.action_detail_catalog_employee_tab_number
import com.example.rensarel.design.resources.action_detail_catalog_employee_title_prefix
import com.example.rensarel.design.resources.action_detail_catalog_empty
import com.example.rensarel.design.resources.action_detail_catalog_location_search_placeholder
import com.example.rensarel.design.resources.action_detail_catalog_search_placeholder
import com.example.rensarel.design.resources.action_detail_catalog_structural_unit_search_placeholder
import com.example.rensarel.design.resources.action_detail_clear
import com.example.rensarel.design.resources.action_detail_clear_objects
import com.example.rensarel.design.resources.action_detail_complete
import com.example.rensarel.design.resources.action_detail_completed
import com.example.rensarel.design.resources.action_detail_confirm
import com.example.rensarel.design.resources.action_detail_create
import com.example.rensarel.design.resources.action_detail_date_picker_month_april
import com.example.rensarel.design.resources.action_detail_date_picker_month_august
import com.example.rensarel.design.resources.action_detail_date_picker_month_december
import com.example.rensarel.design.resources.action_detail_date_picker_month_february
import com.example.rensarel.design.resources.action_detail_date_picker_month_january
import com.example.rensarel.design.resources.action_detail_date_picker_month_july
import com.example.rensarel.design.resources.action_detail_date_picker_month_june
import com.example.rensarel.design.resources.action_detail_date_picker_month_march
import com.example.rensarel.design.resources.action_detail_date_picker_month_may
import com.example.rensarel.design.resources.action_detail_date_picker_month_november
import com.example.rensarel.design.resources.action_detail_date_picker_month_october
import com.example.rensarel.design.resources.action_detail_date_picker_month_september
import com.example.rensarel.design.resources.action_detail_date_picker_next
import com.example.rensarel.design.resources.action_detail_date_picker_previous
import com.example.rensarel.design.resources.action_detail_date_picker_weekday_friday
import com.example.rensarel.design.resources.action_detail_date_picker_weekday_monday
import com.example.rensarel.design.resources.action_detail_date_picker_weekday_saturday
import com.example.rensarel.design.resources.action_detail_date_picker_weekday_sunday
import com.example.rensarel.design.resources.action_detail_date_picker_weekday_thursday
import com.example.rensarel.design.resources.action_detail_date_picker_weekday_tuesday
import com.example.rensarel.design.resources.action_detail_date_picker_weekday_wednesday
import com.example.rensarel.design.resources.action_detail_default_title
import com.example.rensarel.design.resources.action_detail_document_number_date_separator
import com.example.rensarel.design.resources.action_detail_document_number_prefix
import com.example.rensarel.design.resources.action_detail_forbidden_return_exploiting_prefix
import com.example.rensarel.design.resources.action_detail_new_document
import com.example.rensarel.design.resources.action_detail_objects_count_title
import com.example.rensarel.design.resources.action_detail_operation_side_from_counterparty
import com.example.rensarel.design.resources.action_detail_operation_side_internal
import com.example.rensarel.design.resources.action_detail_operation_side_to_counterparty
import com.example.rensarel.design.resources.action_detail_reset
import com.example.rensarel.design.resources.action_detail_return_side_receiving
import com.example.rensarel.design.resources.action_detail_return_side_returning
import com.example.rensarel.design.resources.action_detail_save
import com.example.rensarel.design.resources.action_detail_scan
import com.example.rensarel.design.resources.ic_actions_detail_give
import com.example.rensarel.design.resources.ic_actions_detail_move
import com.example.rensarel.design.resources.ic_actions_detail_receive
import com.example.rensarel.design.resources.ic_actions_detail_responsible
import com.example.rensarel.design.resources.ic_identify_scan
import com.example.rensarel.feature.accountingObjects.AccountingObjectItem
import com.example.rensarel.feature.actions.nfc.ActionCompleteNFC
import com.example.rensarel.feature.actions.pincode.ActionCompletePinCode
import com.example.rensarel.ui.BaseButton
import com.example.rensarel.ui.BaseFeatureTopBar
import com.example.rensarel.ui.DateParamClickField
import com.example.rensarel.ui.ParamClickField
import com.example.rensarel.ui.SearchView
import com.example.rensarel.ui.appElevatedCardSurface
import com.example.rensarel.ui.paginationFooter
import com.example.rensarel.ui.model.AccountingObjectStatusKind
import com.example.rensarel.ui.model.AccountingObjectUiModel
import com.example.rensarel.ui.model.ActionCatalogItemUiModel
import com.example.rensarel.ui.model.ActionCatalogTypeUi
import com.example.rensarel.ui.model.ActionDetailUiModel
import com.example.rensarel.ui.model.ActionDocumentDateFieldUi
import com.example.rensarel.ui.model.ActionDocumentFieldUi
import com.example.rensarel.ui.model.ActionParamUiModel
import com.example.rensarel.ui.model.ActionRecordUiModel
import com.example.rensarel.ui.model.ActionStatusUi
import com.example.rensarel.ui.model.ActionTypeUi
import com.example.rensarel.ui.model.OperationSideUi
import com.example.rensarel.ui.model.ReturnSideUi
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.number
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import kotlin.time.Clock

/**
 * The twelve month names are kept in calendar order. The dialog reads this list with month - 1, so
 * month 1 takes the first entry and month 12 the last, and reordering it would mislabel every
 * month header.
 */
private val CalendarMonthNames = listOf(
    Res.string.action_detail_date_picker_month_january,
    Res.string.action_detail_date_picker_month_february,
    Res.string.action_detail_date_picker_month_march,
    Res.string.action_detail_date_picker_month_april,
    Res.string.action_detail_date_picker_month_may,
    Res.string.action_detail_date_picker_month_june,
    Res.string.action_detail_date_picker_month_july,
    Res.string.action_detail_date_picker_month_august,
    Res.string.action_detail_date_picker_month_september,
    Res.string.action_detail_date_picker_month_october,
    Res.string.action_detail_date_picker_month_november,
    Res.string.action_detail_date_picker_month_december,
)

/**
 * The seven weekday headers start on Monday. This order has to match dayCells, which starts every
 * grid on a Monday (ISO day 1), otherwise the header columns would not line up with the dates
 * beneath them.
 */
private val CalendarWeekdayNames = listOf(
    Res.string.action_detail_date_picker_weekday_monday,
    Res.string.action_detail_date_picker_weekday_tuesday,
    Res.string.action_detail_date_picker_weekday_wednesday,
    Res.string.action_detail_date_picker_weekday_thursday,
    Res.string.action_detail_date_picker_weekday_friday,
    Res.string.action_detail_date_picker_weekday_saturday,
    Res.string.action_detail_date_picker_weekday_sunday,
)

/**
 * The action document: parameters and records tabs, footer actions and the dialogs the model asks
 * for (catalog sheet, calendar, errors, completion by NFC or PIN code).
 */
@Composable
internal fun ActionDetailScreen(
    state: ActionDetailState,
) {
    // The Decompose value is read as Compose state, so each new model recomposes this function.
    // Detail is taken once per composition, and null means no document has been loaded.
    val model by state.model.subscribeAsState()
    val detail = model.detail
    // This is the only screen-level local state. It records which date field opened the calendar,
    // and null keeps the calendar hidden. It lives in remember rather than in the model, so it
    // survives recomposition but is lost when the screen leaves composition.
    var calendarField by remember { mutableStateOf<ActionDocumentDateFieldUi?>(null) }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = { ActionDetailTopBar(model = model, state = state) },
        bottomBar = {
            if (detail != null && model.errorMessage == null && !model.isLoading) {
                ActionDetailFooter(detail = detail, isSaving = model.isSaving, state = state)
            }
        },
        containerColor = AppTheme.colors.canvas,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // Branch order matters here. Loading is checked first, so a model that is loading
            // while still holding an old error shows the spinner. A null detail with no message
            // reaches the error branch and shows an empty message with a retry button. After that
            // branch, detail is known to be non-null for the tab branches.
            when {
                model.isLoading -> Box(Modifier.align(Alignment.Center)) { ComposableSingletons.loadingIndicator() }
                model.errorMessage != null || detail == null -> ErrorWithRetry(
                    message = model.errorMessage.orEmpty(),
                    onRetryClick = remember(state) { RetryClickHandler(state) },
                    modifier = Modifier.align(Alignment.Center),
                )
                // The params tab only stores the clicked date field in local state. The calendar
                // itself is composed further down, outside the Scaffold, as a separate dialog.
                model.selectedTab == ActionDetailTab.PARAMS -> ActionDetailParams(
                    detail = detail,
                    state = state,
                    onDateFieldClick = { field -> calendarField = field },
                )
                else -> ActionDetailRecords(model = model, detail = detail, state = state)
            }
            // This bar is drawn after the content inside the same Box, so while saving it overlays
            // the top edge of whichever content branch is shown.
            if (model.isSaving) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    }

    // The sheet's visibility belongs to the model: it is on screen for as long as catalogSheet is
    // non-null, and it is dismissed through state rather than local flags.
    model.catalogSheet?.let { sheet -> CatalogSheet(sheet = sheet, state = state) }

    // The field stays captured in this block. When a date is picked, the local field is cleared
    // first, which closes the dialog, and then the handler receives that field together with the
    // ISO date string.
    calendarField?.let { field ->
        val onDateSelected = remember(state) { DocumentDateFieldSelectedHandler(state) }
        // The preselected day comes from the document's plannedReturnDate. Dismissing without a
        // pick only clears the local field and reports nothing to state.
        ActionDetailCalendarDialog(
            selectedIsoDate = detail?.plannedReturnDate,
            onDateSelected = { isoDate ->
                calendarField = null
                onDateSelected(field, isoDate)
            },
            onDismiss = { calendarField = null },
        )
    }

    // Both a tap outside and the OK button call the same state method, so the dialog stays up
    // until the model's saveErrorMessage becomes null.
    model.saveErrorMessage?.let { message ->
        AlertDialog(
            onDismissRequest = state::onSaveErrorDialogDismiss,
            confirmButton = {
                TextButton(onClick = state::onSaveErrorDialogDismiss, content = ComposableSingletons.saveErrorDialogOkText)
            },
            title = ComposableSingletons.saveErrorDialogTitle,
            text = { Text(text = message, style = AppTypography.normal14) },
            containerColor = AppTheme.colors.canvas,
        )
    }

    // This dialog is driven by a model field holding an accounting object. It shows that object's
    // name and its exploiting name, and dismissal works the same way as for the save error dialog.
    model.forbiddenReturnAccountingObject?.let { accountingObject ->
        AlertDialog(
            onDismissRequest = state::onForbiddenReturnAccountingObjectDialogDismiss,
            confirmButton = {
                TextButton(
                    onClick = state::onForbiddenReturnAccountingObjectDialogDismiss,
                    content = ComposableSingletons.forbiddenReturnDialogOkText,
                )
            },
            title = ComposableSingletons.forbiddenReturnDialogTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // A null catalog item name turns into an empty line rather than hiding the
                    // Text.
                    Text(text = accountingObject.catalogItemName.orEmpty(), style = AppTypography.medium14)
                    // The prefix resource and a single space come first, followed by the
                    // exploiting name, or "-" when that name is null.
                    Text(
                        text = "${stringResource(Res.string.action_detail_forbidden_return_exploiting_prefix)} " +
                            (accountingObject.exploitingName ?: "-"),
                        style = AppTypography.normal14,
                    )
                }
            },
            containerColor = AppTheme.colors.canvas,
        )
    }

    // The null branch makes this when cover every possible value. Both dialogs receive isSaving as
    // their loading flag, and their callbacks all go straight to state, so closing either dialog
    // is the model's decision.
    when (model.completionDialog) {
        ActionCompletionDialog.NFC -> ActionCompleteNFC(
            isLoading = model.isSaving,
            errorMessage = model.nfcErrorMessage,
            onTagRead = state::onNfcTagRead,
            onError = state::onNfcError,
            onDismiss = state::onCompleteNfcDismiss,
        )
        ActionCompletionDialog.PIN_CODE -> ActionCompletePinCode(
            pinCode = model.pinCode,
            isPinCodeError = model.isPinCodeError,
            pinCodeErrorMessage = model.pinCodeErrorMessage,
            isLoading = model.isSaving,
            onPinCodeChanged = state::onPinCodeChanged,
            onConfirm = state::onCompletePinCodeConfirm,
            onDismiss = state::onCompletePinCodeDismiss,
        )
        null -> Unit
    }
}

/**
 * Draws the shared back-bar, then a one-line subtitle with the number and status, then the tab
 * switch. The tab switch carries the records count.
 */
@Composable
private fun ActionDetailTopBar(
    model: ActionDetailState.Model,
    state: ActionDetailState,
) {
    val detail = model.detail
    // The background is set on the Column, so the subtitle and the tabs share the top bar colour
    // with the base bar.
    Column(modifier = Modifier.fillMaxWidth().background(AppTheme.colors.featureTopBar)) {
        BaseFeatureTopBar(
            title = model.title.ifBlank { stringResource(Res.string.action_detail_default_title) },
            onBackClick = remember(state) { BackClickHandler(state) },
        )
        // return@Column ends only this Column's content. Without a detail, just the title and back
        // button are drawn, with no subtitle or tabs.
        if (detail == null) return@Column
        // A blank id marks a document that has not been saved yet. Otherwise the subtitle is built
        // as prefix + code (or internalNumber when code is null) + separator + display date. If
        // both code and internalNumber are null, that part is empty. If creationDate is null, both
        // the separator and the date are left out.
        val number = if (detail.id.isBlank()) {
            stringResource(Res.string.action_detail_new_document)
        } else {
            stringResource(Res.string.action_detail_document_number_prefix) +
                (detail.code ?: detail.internalNumber).orEmpty() +
                detail.creationDate?.toDisplayDate()
                    ?.let { stringResource(Res.string.action_detail_document_number_date_separator) + it }
                    .orEmpty()
        }
        // The status is found by comparing the trimmed actionStatusId with the enum constant
        // names. An unknown or null id gives null, and listOfNotNull then drops it, so the
        // subtitle shows only the number and no stray " · ".
        val status = ActionStatusUi.entries.firstOrNull { it.name == detail.actionStatusId?.trim() }?.title
        Text(
            text = listOfNotNull(number, status).joinToString(" · "),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = AppTheme.colors.onTopBar.copy(alpha = 0.78f),
            style = AppTypography.normal13,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // The records tab title carries a count. The server total is used when the model has one,
        // otherwise the loaded list size: for example, 25 loaded records with recordsTotal 120
        // read "(120)", and with no total they read "(25)".
        SegmentedRow(
            options = ActionDetailTab.entries.map { tab ->
                SegmentOption(
                    title = if (tab == ActionDetailTab.RECORDS) {
                        "${tab.title} (${model.recordsTotal ?: model.records.size})"
                    } else {
                        tab.title
                    },
                    selected = tab == model.selectedTab,
                    onClick = { state.onTabClick(tab) },
                )
            },
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        )
    }
}

/**
 * A pill-shaped selector that gives every option the same width through weight(1f). An option with
 * a null onClick is drawn but ignores taps, which is how read-only documents show their sides.
 */
@Composable
private fun SegmentedRow(
    options: List<SegmentOption>,
    modifier: Modifier = Modifier,
) {
    // The padding after the track background leaves a 2 dp rim of track colour around the selected
    // segment.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.segmentedControlTrack, RoundedCornerShape(10.dp))
            .padding(2.dp),
    ) {
        // Copying onClick into a local val lets the null check below narrow it for
        // Modifier.clickable.
        options.forEach { option ->
            val onClick = option.onClick
            // clip comes before background and clickable, so both the white fill and the ripple
            // stay inside the 8 dp corners. The padding comes after clickable, so the whole padded
            // area responds to taps.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (option.selected) AppTheme.colors.surface else Color.Transparent)
                    .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                    .padding(vertical = 7.dp, horizontal = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Selected and unselected options differ only in colour and text style. Long
                // titles are cut to one line with an ellipsis, so every segment keeps the same
                // height.
                Text(
                    text = option.title,
                    color = if (option.selected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                    style = if (option.selected) AppTypography.detailTabSelected15 else AppTypography.detailTab15,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Lays out the return-side and operation-side selectors when the type calls for them, then always
 * the two parameter blocks. It turns the field policy into clickable or read-only rows.
 */
@Composable
private fun ActionDetailParams(
    detail: ActionDetailUiModel,
    state: ActionDetailState,
    onDateFieldClick: (ActionDocumentDateFieldUi) -> Unit,
) {
    // The type is matched by enum name against the trimmed id. An unknown id gives null, which
    // keeps the server-provided block titles and the default icons.
    val actionType = ActionTypeUi.entries.firstOrNull { it.name == detail.actionTypeId?.trim() }
    val policy = detail.documentFieldsPolicy
    // Any single editable field or date field unlocks both segmented selectors. Without one, they
    // are still shown but their options have no click action.
    val isEditable = policy.editableFields.isNotEmpty() || policy.editableDateFields.isNotEmpty()
    // Each handler is remembered per state, so rows and segments get stable callback objects
    // between recompositions.
    val onOperationSideClick = remember(state) { OperationSideClickHandler(state) }
    val onReturnSideClick = remember(state) { ReturnSideClickHandler(state) }
    val onFieldClick = remember(state) { DocumentFieldClickHandler(state) }
    val onFieldClearClick = remember(state) { DocumentFieldClearClickHandler(state) }
    val onDateFieldClearClick = remember(state) { DocumentDateFieldClearClickHandler(state) }

    // Known types take their localized sender and receiver titles. Only a null type falls back to
    // fromParamsTitle and toParamsTitle from the detail.
    val (fromTitle, toTitle) = when (actionType) {
        ActionTypeUi.GIVE -> stringResource(Res.string.action_detail_block_issue_sender) to
            stringResource(Res.string.action_detail_block_issue_receiver)
        ActionTypeUi.RETURN -> stringResource(Res.string.action_detail_block_return_sender) to
            stringResource(Res.string.action_detail_block_return_receiver)
        ActionTypeUi.RELOCATION -> stringResource(Res.string.action_detail_block_relocation_from) to
            stringResource(Res.string.action_detail_block_relocation_to)
        null -> detail.fromParamsTitle to detail.toParamsTitle
    }
    // RETURN and unknown types share Give/Receive icons. GIVE uses GiveIssue for the sender, which
    // DocumentBlock draws with the same drawable as Give.
    val (fromIcon, toIcon) = when (actionType) {
        ActionTypeUi.GIVE -> DocumentBlockIconKind.GiveIssue to DocumentBlockIconKind.Receive
        ActionTypeUi.RELOCATION -> DocumentBlockIconKind.Responsible to DocumentBlockIconKind.Move
        else -> DocumentBlockIconKind.Give to DocumentBlockIconKind.Receive
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Return acceptance applies only to RETURN. Its header and selector appear above the
        // operation-side selector.
        if (actionType == ActionTypeUi.RETURN) {
            Text(
                text = stringResource(Res.string.action_detail_block_return_acceptance),
                color = AppTheme.colors.textSecondary,
                style = AppTypography.detailGroupHeader12_5,
            )
            // The segment equal to the side parsed from returnSideId is highlighted, and the id
            // itself is never shown.
            val returnSide = ReturnSideUi.fromId(detail.returnSideId)
            SegmentedRow(
                options = ReturnSideUi.entries.map { side ->
                    SegmentOption(
                        title = stringResource(
                            when (side) {
                                ReturnSideUi.RECEIVING -> Res.string.action_detail_return_side_receiving
                                ReturnSideUi.RETURNING -> Res.string.action_detail_return_side_returning
                            }
                        ),
                        selected = side == returnSide,
                        onClick = if (isEditable) ({ onReturnSideClick(side) }) else null,
                    )
                },
            )
        }
        // Only GIVE and RETURN have an operation side. The internal option always uses the
        // internal label. Any other option reads "to counterparty" for GIVE and "from
        // counterparty" for RETURN, because the inner when tests the side before the type.
        if (actionType == ActionTypeUi.GIVE || actionType == ActionTypeUi.RETURN) {
            SegmentedRow(
                options = OperationSideUi.entries.map { side ->
                    SegmentOption(
                        title = stringResource(
                            when {
                                side == OperationSideUi.IN_ORGANISATION -> Res.string.action_detail_operation_side_internal
                                actionType == ActionTypeUi.GIVE -> Res.string.action_detail_operation_side_to_counterparty
                                else -> Res.string.action_detail_operation_side_from_counterparty
                            }
                        ),
                        selected = side == detail.operationSide,
                        onClick = if (isEditable) ({ onOperationSideClick(side) }) else null,
                    )
                },
            )
        }
        listOf(
            Triple(fromTitle, fromIcon, detail.fromParams),
            Triple(toTitle, toIcon, detail.toParams),
        ).forEach { (title, icon, params) ->
            DocumentBlock(
                title = title,
                iconKind = icon,
                rows = params.map { param -> param.toDocumentInfoRow(detail) },
                onFieldClick = onFieldClick,
                onFieldClearClick = onFieldClearClick,
                onDateFieldClick = onDateFieldClick,
                onDateFieldClearClick = onDateFieldClearClick,
            )
        }
    }
}

/**
 * A card with an icon header followed by one row per parameter. Date rows and ordinary rows go to
 * different field widgets, and each row's callbacks are bound to that row's own field.
 */
@Composable
private fun DocumentBlock(
    title: String,
    iconKind: DocumentBlockIconKind,
    rows: List<DocumentInfoRow>,
    onFieldClick: (ActionDocumentFieldUi) -> Unit,
    onFieldClearClick: (ActionDocumentFieldUi) -> Unit,
    onDateFieldClick: (ActionDocumentDateFieldUi) -> Unit,
    onDateFieldClearClick: (ActionDocumentDateFieldUi) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .appElevatedCardSurface(RoundedCornerShape(14.dp)),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon comes from the block kind, and the contentDescription is null because the
            // title next to it already says what the block is.
            Icon(
                painter = painterResource(
                    when (iconKind) {
                        DocumentBlockIconKind.GiveIssue, DocumentBlockIconKind.Give -> Res.drawable.ic_actions_detail_give
                        DocumentBlockIconKind.Receive -> Res.drawable.ic_actions_detail_receive
                        DocumentBlockIconKind.Responsible -> Res.drawable.ic_actions_detail_responsible
                        DocumentBlockIconKind.Move -> Res.drawable.ic_actions_detail_move
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppTheme.colors.brand,
            )
            Text(text = title, color = AppTheme.colors.textPrimary, style = AppTypography.medium14)
        }
        // Every row except the last gets a divider: with three rows, lastIndex is 2, so rows 0 and
        // 1 are divided, and a single row gets none.
        rows.forEachIndexed { index, row ->
            val field = row.editableField
            val dateField = row.dateField
            if (dateField != null) {
                DateParamClickField(
                    label = row.label,
                    value = row.value,
                    isPlaceholder = row.isPlaceholder,
                    isClickable = true,
                    isRequired = row.isRequired,
                    showClearButton = !row.isPlaceholder,
                    multiline = row.multiline,
                    strongValue = row.strong,
                    showDivider = index < rows.lastIndex,
                    onClick = { onDateFieldClick(dateField) },
                    onClearClick = { onDateFieldClearClick(dateField) },
                )
            } else {
                // Ordinary rows are clickable and clearable only when an editable field is
                // attached. Without one, both callbacks are null and the row is display-only.
                ParamClickField(
                    label = row.label,
                    value = row.value,
                    isPlaceholder = row.isPlaceholder,
                    isClickable = field != null,
                    isRequired = row.isRequired,
                    showClearButton = field != null && !row.isPlaceholder,
                    multiline = row.multiline,
                    strongValue = row.strong,
                    showDivider = index < rows.lastIndex,
                    onClick = field?.let { { onFieldClick(it) } },
                    onClearClick = field?.let { { onFieldClearClick(it) } },
                )
            }
        }
    }
}

// The row's field is found by its key; the policy decides whether it can be picked, and an empty
// editable row shows as a placeholder to fill.
private fun ActionParamUiModel.toDocumentInfoRow(detail: ActionDetailUiModel): DocumentInfoRow {
    // The key's name is looked up in both enums. If it ever matched both, the row would carry both
    // fields and DocumentBlock would take the date path.
    val field = ActionDocumentFieldUi.entries.firstOrNull { it.name == key?.name }
    val dateField = ActionDocumentDateFieldUi.entries.firstOrNull { it.name == key?.name }
    // Editability is decided by the plain field if there is one, otherwise by the date field,
    // otherwise it is false. A false answer from canEdit does not fall through to the next elvis,
    // because false is not null.
    val isEditable = field?.let(detail.documentFieldsPolicy::canEdit)
        ?: dateField?.let(detail.documentFieldsPolicy::canEdit)
        ?: false
    // Employee fields are drawn with a strong value. A row counts as a placeholder only when it is
    // editable and its value is blank or "-". The required mark does not depend on editability,
    // while both field references are dropped when the row is not editable.
    return DocumentInfoRow(
        label = title,
        value = value,
        strong = field?.catalogType == ActionCatalogTypeUi.EMPLOYEE,
        isPlaceholder = isEditable && (value.isBlank() || value == "-"),
        isRequired = (field != null && field in detail.requiredFields) ||
            (dateField != null && dateField in detail.requiredDateFields),
        editableField = field.takeIf { isEditable },
        dateField = dateField.takeIf { isEditable },
    )
}

/**
 * The footer buttons are fixed by policy and status. Reset and create/save appear only for
 * documents that have any editable field. The complete button is always present, and its label and
 * enabled flag follow the status.
 */
@Composable
private fun ActionDetailFooter(
    detail: ActionDetailUiModel,
    isSaving: Boolean,
    state: ActionDetailState,
) {
    // The trimmed status id is compared with enum names, so surrounding spaces in the server value
    // still match COMPLETED or WAITING_CONFIRMATION.
    val status = detail.actionStatusId?.trim()
    val policy = detail.documentFieldsPolicy
    val isCompleted = status == ActionStatusUi.COMPLETED.name
    val isWaitingConfirmation = status == ActionStatusUi.WAITING_CONFIRMATION.name
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Reset and save share the same policy test as the segmented selectors in
        // ActionDetailParams, so a read-only document shows only the complete button at full
        // width.
        if (policy.editableFields.isNotEmpty() || policy.editableDateFields.isNotEmpty()) {
            FooterButton(
                text = stringResource(Res.string.action_detail_reset),
                kind = FooterButtonKind.Secondary,
                enabled = !isSaving,
                onClick = remember(state) { ResetClickHandler(state) },
            )
            // A blank id switches the label to create. Either way, the button stays disabled while
            // saving or until every required document field is filled.
            FooterButton(
                text = stringResource(if (detail.id.isBlank()) Res.string.action_detail_create else Res.string.action_detail_save),
                kind = FooterButtonKind.Secondary,
                enabled = !isSaving && detail.hasFilledRequiredDocumentFields,
                onClick = remember(state) { SaveClickHandler(state) },
            )
        }
        // The label reads completed, confirm or complete, in that order of precedence. Enabled
        // means not completed, not saving, and either waiting for confirmation, which skips the
        // required-field check, or having all required fields filled. A completed document
        // therefore shows a disabled completed button.
        FooterButton(
            text = stringResource(
                when {
                    isCompleted -> Res.string.action_detail_completed
                    isWaitingConfirmation -> Res.string.action_detail_confirm
                    else -> Res.string.action_detail_complete
                }
            ),
            kind = FooterButtonKind.Success,
            enabled = !isCompleted && !isSaving && (isWaitingConfirmation || detail.hasFilledRequiredDocumentFields),
            onClick = remember(state) { CompleteClickHandler(state) },
        )
    }
}

/**
 * Declared on RowScope so that weight(1f) splits the row evenly: three footer buttons take a third
 * each, and a lone complete button fills the row. The catalog sheet reuses it for its two buttons.
 */
@Composable
private fun RowScope.FooterButton(
    text: String,
    kind: FooterButtonKind,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The kind picks both the brush and the text colour, so the green success button gets onBrand
    // text and secondary buttons get primary text.
    BaseButton(
        onClick = onClick,
        modifier = Modifier.weight(1f).height(44.dp),
        enabled = enabled,
        backgroundBrush = when (kind) {
            FooterButtonKind.Secondary -> AppDesignBrush.secondaryButton()
            FooterButtonKind.Success -> AppDesignBrush.successButton()
        },
    ) {
        Text(
            text = text,
            color = if (kind == FooterButtonKind.Success) AppTheme.colors.onBrand else AppTheme.colors.textPrimary,
            style = AppTypography.medium13,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The records tab: a count header with an optional clear action, add and scan buttons when editing
 * is allowed, then a pull-to-refresh area holding a spinner, an error, an empty hint or the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ActionDetailRecords(
    model: ActionDetailState.Model,
    detail: ActionDetailUiModel,
    state: ActionDetailState,
) {
    // Records can be changed only when the document is not completed and the model does not forbid
    // editing. This one flag controls the clear button, the add/scan row and the per-item remove
    // action.
    val canEdit = detail.actionStatusId?.trim() != ActionStatusUi.COMPLETED.name && !model.isRecordsEditingForbidden
    val records = model.records
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Uses the same count rule as the tab title, with recordsTotal preferred over the
            // number of loaded records.
            Text(
                text = "${stringResource(Res.string.action_detail_objects_count_title)} (${model.recordsTotal ?: records.size})",
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTypography.medium14,
            )
            // Clearing is offered only when there is something to clear, so an empty list never
            // shows the red action.
            if (canEdit && records.isNotEmpty()) {
                TextButton(onClick = remember(state) { RecordsClearClickHandler(state) }) {
                    Text(text = stringResource(Res.string.action_detail_clear_objects), color = AppTheme.colors.danger)
                }
            }
        }
        if (canEdit) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The add and scan buttons split the row width evenly.
                BaseButton(
                    onClick = remember(state) { AddFromListClickHandler(state) },
                    modifier = Modifier.weight(1f).height(44.dp),
                    backgroundBrush = AppDesignBrush.secondaryButton(),
                ) {
                    // Providing LocalContentColor tints both the icon and the text inside the
                    // button, since the Material 3 Icon and Text default to that colour.
                    CompositionLocalProvider(LocalContentColor provides AppTheme.colors.textPrimary) {
                        ComposableSingletons.addFromListIcon()
                        Text(text = stringResource(Res.string.action_detail_add_from_catalog), style = AppTypography.medium13, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
                // Scanning is disabled while a barcode search is running, so a second scan cannot
                // start before the first lookup ends. The progress bar below shows that search.
                BaseButton(
                    onClick = remember(state) { ScanClickHandler(state) },
                    modifier = Modifier.weight(1f).height(44.dp),
                    enabled = !model.isBarcodeSearching,
                    backgroundBrush = AppDesignBrush.secondaryButton(),
                ) {
                    CompositionLocalProvider(LocalContentColor provides AppTheme.colors.textPrimary) {
                        ComposableSingletons.scanIcon()
                        Text(text = stringResource(Res.string.action_detail_scan), style = AppTypography.medium13, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
        }
        if (model.isBarcodeSearching) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // Pull-to-refresh wraps every records state, so a refresh can be started from the error
        // and empty views too.
        PullToRefreshBox(
            isRefreshing = model.isRecordsRefreshing,
            onRefresh = remember(state) { RecordsRefreshHandler(state) },
            modifier = Modifier.fillMaxWidth().weight(1f),
        ) {
            // Spinner and error take the whole area only while the list is empty. Once records
            // exist, a reload or failure leaves them on screen, and the error shows in the
            // pagination footer instead.
            when {
                model.isRecordsLoading && records.isEmpty() ->
                    Box(Modifier.align(Alignment.Center)) { ComposableSingletons.loadingIndicator() }
                model.recordsErrorMessage != null && records.isEmpty() -> ErrorWithRetry(
                    message = model.recordsErrorMessage.orEmpty(),
                    onRetryClick = remember(state) { RecordsRetryClickHandler(state) },
                    modifier = Modifier.align(Alignment.Center),
                )
                // The empty hint sits in a vertically scrollable box so the pull gesture still
                // reaches PullToRefreshBox, which reacts to scroll input from its content.
                records.isEmpty() -> Box(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    ComposableSingletons.recordsEmptyHint()
                }
                else -> RecordsList(model = model, canEdit = canEdit, state = state)
            }
        }
    }
}

/**
 * A lazy list of record cards that asks for more records as the end comes into view, with the
 * pagination footer as its last entries.
 */
@Composable
private fun RecordsList(
    model: ActionDetailState.Model,
    canEdit: Boolean,
    state: ActionDetailState,
) {
    val listState = rememberLazyListState()
    val onDeleteClick = remember(state) { RecordDeleteClickHandler(state) }
    val onLoadNextPage = remember(state) { LoadNextRecordsPageHandler(state) }
    // The effect keeps watching this list state and passes its near-end flag to a collector built
    // around the next-page handler.
    LoadNextPageEffect(listState, LoadNextRecordsPageCollector(onLoadNextPage))
    val accountingObjectSettings = model.accountingObjectSettings
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Records are keyed by id, and a LazyColumn does not accept two items with the same key,
        // so ids must be unique in the loaded list. The mapping is repeated only when the record
        // value changes.
        items(model.records, key = { it.id }) { record ->
            AccountingObjectItem(
                item = remember(record) { record.toAccountingObjectUiModel() },
                accountingObjectSettings = accountingObjectSettings,
                onRemoveClick = if (canEdit) ({ onDeleteClick(record) }) else null,
            )
        }
        // The footer shares recordsErrorMessage with the central error view, so an error that
        // arrives while records are loaded appears here beside the list.
        paginationFooter(
            isLoadingNextPage = model.isRecordsLoadingNextPage,
            errorMessage = model.recordsErrorMessage,
            onRetryClick = RecordsRetryClickHandler(state),
        )
    }
}

// Asks for the next page once the last items come into view.
@Composable
private fun LoadNextPageEffect(
    listState: LazyListState,
    collector: FlowCollector<Boolean>,
) {
    // Keyed on listState, the collection starts once per list and restarts only if a new list
    // state is passed.
    LaunchedEffect(listState) {
        // snapshotFlow re-reads layoutInfo on each layout change. The flag is true once the last
        // visible index is within the last three items: with 20 items, index 17 is enough because
        // 17 >= 20 - 3.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            // With nothing visible, the index is -1. Together with the totalItemsCount > 0 test,
            // an empty list never reports that it is near its end.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // totalItemsCount counts every LazyColumn item, including any the pagination footer
            // adds, so the threshold shifts by those entries.
            layoutInfo.totalItemsCount > 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - 3
        }
            .distinctUntilChanged()
            .collect(collector)
    }
}

// A record shows in the shared object card.
private fun ActionRecordUiModel.toAccountingObjectUiModel(): AccountingObjectUiModel = AccountingObjectUiModel(
    id = accountingObjectId ?: id,
    catalogItemName = accountingObjectName ?: catalogItemName,
    factoryNumber = factoryNumber,
    inventoryNumber = inventoryNumber,
    barcodeValue = barcodeValue,
    organizationName = organizationName,
    departmentName = departmentName,
    organizationalUnitName = organizationalUnitName,
    locationName = locationName,
    molName = molName,
    exploitingName = exploitingName,
    mainImageUrl = mainImageUrl,
    accountingObjectStatus = AccountingObjectStatusKind.entries.firstOrNull { it.name == accountingObjectStatusId?.trim() },
    accountingObjectStatusName = accountingObjectStatusName,
)

@Composable
private fun ErrorWithRetry(
    message: String,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, color = AppTheme.colors.textSecondary, style = AppTypography.normal14, textAlign = TextAlign.Center)
        TextButton(onClick = onRetryClick, content = ComposableSingletons.retryButtonText)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CatalogSheet(
    sheet: CatalogSheetState,
    state: ActionDetailState,
) {
    // The field that opened the sheet decides the catalog type, and the type chooses the title
    // prefix, the search placeholder and whether rows form a tree.
    val catalogType = sheet.field.catalogType
    val isEmployeePicker = catalogType == ActionCatalogTypeUi.EMPLOYEE
    // Structural units and locations are shown as expandable trees, while every other catalog type
    // is a flat list.
    val isTree = catalogType == ActionCatalogTypeUi.STRUCTURAL_UNIT || catalogType == ActionCatalogTypeUi.LOCATION
    // With skipPartiallyExpanded, the sheet opens fully, and a swipe or outside tap reaches state
    // through onCatalogSheetDismiss.
    ModalBottomSheet(
        onDismissRequest = state::onCatalogSheetDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppTheme.colors.canvas,
    ) {
        // fillMaxHeight(0.85f) keeps the sheet at 85% of the available height, so the search field
        // and buttons stay put while the list scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.85f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Only the employee picker puts a prefix and a space before the sheet title, and every
            // other catalog shows the title alone.
            Text(
                text = if (isEmployeePicker) {
                    "${stringResource(Res.string.action_detail_catalog_employee_title_prefix)} ${sheet.title}"
                } else {
                    sheet.title
                },
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                style = AppTypography.medium16,
                textAlign = TextAlign.Center,
            )
            SearchView(
                value = sheet.searchQuery,
                onValueChange = state::onCatalogSearchQueryChanged,
                placeholder = stringResource(
                    when (catalogType) {
                        ActionCatalogTypeUi.EMPLOYEE -> Res.string.action_detail_catalog_employee_search_placeholder
                        ActionCatalogTypeUi.STRUCTURAL_UNIT -> Res.string.action_detail_catalog_structural_unit_search_placeholder
                        ActionCatalogTypeUi.LOCATION -> Res.string.action_detail_catalog_location_search_placeholder
                        else -> Res.string.action_detail_catalog_search_placeholder
                    }
                ),
            )
            // The weighted box takes the height left between the search field and the button row,
            // which gives the lazy list a bounded height.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // This follows the same order as the records tab. The spinner and error replace
                // only an empty list, and an empty result shows the "nothing found" text.
                when {
                    sheet.isLoading && sheet.items.isEmpty() ->
                        Box(Modifier.align(Alignment.Center)) { ComposableSingletons.loadingIndicator() }
                    sheet.errorMessage != null && sheet.items.isEmpty() -> ErrorWithRetry(
                        message = sheet.errorMessage,
                        onRetryClick = state::onCatalogRetryClick,
                        modifier = Modifier.align(Alignment.Center),
                    )
                    sheet.items.isEmpty() -> Text(
                        text = stringResource(Res.string.action_detail_catalog_empty),
                        modifier = Modifier.align(Alignment.Center),
                        color = AppTheme.colors.textMuted,
                        style = AppTypography.normal14,
                    )
                    else -> CatalogList(sheet = sheet, isTree = isTree, isEmployeePicker = isEmployeePicker, state = state)
                }
            }
            // Clear is always enabled, while confirm needs a selected item id. Both report to
            // state and leave closing the sheet to the model.
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                FooterButton(
                    text = stringResource(Res.string.action_detail_clear),
                    kind = FooterButtonKind.Secondary,
                    enabled = true,
                    onClick = state::onCatalogClearClick,
                )
                FooterButton(
                    text = stringResource(Res.string.action_detail_confirm),
                    kind = FooterButtonKind.Success,
                    enabled = sheet.selectedItemId != null,
                    onClick = state::onCatalogConfirmClick,
                )
            }
        }
    }
}

/**
 * Chooses tree rows or flat rows and adds paging the same way as the records list, with the
 * collector remembered per state.
 */
@Composable
private fun CatalogList(
    sheet: CatalogSheetState,
    isTree: Boolean,
    isEmployeePicker: Boolean,
    state: ActionDetailState,
) {
    val listState = rememberLazyListState()
    // The collector is remembered with state as its key, so the running effect and this composable
    // refer to the same object for the state's lifetime.
    LoadNextPageEffect(listState, remember(state) { LoadNextPageCollector(state::onLoadNextCatalogPage) })
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // In tree mode, the row list is rebuilt from the sheet's expansion and loading sets, and
        // indexes point into that flattened list rather than into sheet.items.
        if (isTree) {
            // The count, key and content type are all built from this one list, so the index
            // passed to the item content matches the row it describes.
            val rows = sheet.treeRows()
            items(
                count = rows.size,
                key = CatalogTreeKey({ row -> row.item.id }, rows),
                contentType = CatalogTreeContentType(CatalogTreeNullContentType, rows),
            ) { index ->
                CatalogTreeItemContent(
                    items = rows,
                    sheet = sheet,
                    onTreeItemToggleClick = { row -> state.onCatalogTreeItemToggleClick(row.item) },
                    onItemClick = state::onCatalogItemClick,
                ).Content(index)
            }
        } else {
            // In flat mode, the rows come straight from sheet.items, using the same count, key and
            // content type pattern.
            val items = sheet.items
            items(
                count = items.size,
                key = CatalogItemKey(ItemIdGetter, items),
                contentType = CatalogItemContentType(CatalogItemNullContentType, items),
            ) { index ->
                CatalogItemContent(items, isEmployeePicker, sheet, state::onCatalogItemClick).Content(index)
            }
        }
        // The footer reads the same errorMessage as the central error view. When items are already
        // shown, a paging failure appears here with a retry.
        paginationFooter(
            isLoadingNextPage = sheet.isLoadingNextPage,
            errorMessage = sheet.errorMessage,
            onRetryClick = state::onCatalogRetryClick,
        )
    }
}

// Top-level items with the loaded children of every expanded item beneath them.
private fun CatalogSheetState.treeRows(): List<CatalogTreeRow> {
    // The rows are built by a depth-first walk that takes each parent before its children. For
    // example, with A expanded (children A1, A2) and B collapsed, the result is A at depth 0, then
    // A1 and A2 at depth 1, then B at depth 0.
    val rows = mutableListOf<CatalogTreeRow>()
    fun addRows(items: List<ActionCatalogItemUiModel>, depth: Int) {
        items.forEach { item ->
            val isExpanded = item.id in expandedItemIds
            rows += CatalogTreeRow(item, depth, isExpanded, item.id in loadingChildrenItemIds)
            // An expanded item whose children have not been loaded finds no map entry and adds
            // nothing. The recursion goes only as deep as the chain of expanded ids.
            if (isExpanded) addRows(childItemsByParentId[item.id].orEmpty(), depth + 1)
        }
    }
    addRows(items, 0)
    return rows
}

/**
 * A flat catalog row that shows the title plus, for structural units with an organization, a
 * smaller organization line.
 */
@Composable
internal fun CatalogSheetListItem(
    item: ActionCatalogItemUiModel,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    CatalogListRow(isSelected = isSelected, onClick = onClick) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.title, color = AppTheme.colors.textPrimary, style = AppTypography.normal14)
            item.structuralUnitInfo?.organization?.let { organization ->
                Text(text = organization, color = AppTheme.colors.textMuted, style = AppTypography.normal12)
            }
        }
    }
}

/**
 * The employee row lists the title and then up to three labelled lines. Each line is skipped when
 * its value is null or blank, and a null employeeInfo shows the title alone.
 */
@Composable
internal fun EmployeeCatalogSheetListItem(
    item: ActionCatalogItemUiModel,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val info = item.employeeInfo
    CatalogListRow(isSelected = isSelected, onClick = onClick) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = item.title, color = AppTheme.colors.textPrimary, style = AppTypography.medium14)
            listOf(
                Res.string.action_detail_catalog_employee_tab_number to info?.tabNumber,
                Res.string.action_detail_catalog_employee_organization to info?.organization,
                Res.string.action_detail_catalog_employee_structural_unit to info?.structuralUnit,
            ).forEach { (label, value) ->
                if (!value.isNullOrBlank()) {
                    Text(
                        text = "${stringResource(label)}: $value",
                        color = AppTheme.colors.textSecondary,
                        style = AppTypography.normal12,
                    )
                }
            }
        }
    }
}

/**
 * The tree row is indented by depth and has a toggle box before the title. A tap on the row
 * selects it, while a tap on the toggle expands or collapses it.
 */
@Composable
internal fun CatalogTreeSheetListItem(
    row: CatalogTreeRow,
    isSelected: Boolean,
    onToggleClick: () -> Unit,
    onClick: () -> Unit,
) {
    // The child flag is taken from structural unit info when present, otherwise from location
    // info, and defaults to false, which leaves the toggle inert.
    val hasChildren = row.item.structuralUnitInfo?.hasChildren ?: row.item.locationInfo?.hasChildren ?: false
    // The indent grows by 18 dp per level on a 4 dp base, so depth 0 starts at 4 dp and depth 2 at
    // 40 dp.
    CatalogListRow(isSelected = isSelected, onClick = onClick, startPadding = 4.dp + 18.dp * row.depth) {
        // The 32 dp box is always drawn, even for leaves, so titles at the same depth line up. It
        // is clickable only when there are children.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .then(if (hasChildren) Modifier.clickable(onClick = onToggleClick) else Modifier),
            contentAlignment = Alignment.Center,
        ) {
            // The loading spinner takes precedence over the arrow. A leaf that is not loading
            // leaves the box empty.
            when {
                row.isLoadingChildren -> CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                hasChildren -> Icon(
                    imageVector = if (row.isExpanded) Icons.Filled.KeyboardArrowDown else Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = AppTheme.colors.textSecondary,
                )
            }
        }
        Text(
            text = row.item.title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTypography.normal14,
        )
    }
}

/**
 * The shared row frame gives every catalog row the same shape, selected fill, click target and
 * trailing check mark. The start padding can be changed for tree indentation.
 */
@Composable
private fun CatalogListRow(
    isSelected: Boolean,
    onClick: () -> Unit,
    startPadding: Dp = 12.dp,
    content: @Composable RowScope.() -> Unit,
) {
    // The clickable covers the whole row. A nested clickable, such as the tree toggle, handles
    // taps inside its own bounds instead of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(if (isSelected) AppTheme.colors.brandLightContainer else AppTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(start = startPadding, end = 12.dp, top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        // The check icon is added after the content, so it sits at the row's end next to the
        // weighted text.
        if (isSelected) {
            Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = AppTheme.colors.brand)
        }
    }
}

/**
 * Draws the Add icon at the given size with no content description.
 */
@Composable
internal fun PlusIcon(size: Dp) {
    Icon(imageVector = Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(size))
}

/**
 * Draws the scan drawable at a fixed 18 dp with no content description.
 */
@Composable
internal fun ScanIcon() {
    Icon(painter = painterResource(Res.drawable.ic_identify_scan), contentDescription = null, modifier = Modifier.size(18.dp))
}

/**
 * A month grid dialog that returns the picked day as an ISO date string. It keeps its own shown
 * month and highlights the day parsed from selectedIsoDate.
 */
@Composable
private fun ActionDetailCalendarDialog(
    selectedIsoDate: String?,
    onDateSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Any time part after 'T' is dropped and the rest is trimmed and parsed as an ISO date. A
    // parse failure gives null instead of an exception, so nothing is highlighted.
    val selectedDate = remember(selectedIsoDate) {
        selectedIsoDate?.substringBefore('T')?.let { runCatching { LocalDate.parse(it.trim()) }.getOrNull() }
    }
    // The shown month is remembered without a key, so the arrows move it freely. It starts at the
    // selected date's month, or at today's month in the system time zone when there is no valid
    // selection.
    var month by remember {
        val shownDate = selectedDate ?: Clock.System.todayIn(TimeZone.currentSystemDefault())
        mutableStateOf(CalendarMonth(shownDate.year, shownDate.month.number))
    }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.extraLarge, color = AppTheme.colors.canvas) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Moving to the previous or next month changes only the grid. The selection
                    // stays as it was until a day is tapped.
                    IconButton(onClick = { month = month.shifted(-1) }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                            contentDescription = stringResource(Res.string.action_detail_date_picker_previous),
                        )
                    }
                    Text(
                        text = "${stringResource(CalendarMonthNames[month.month - 1])} ${month.year}",
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.textPrimary,
                        style = AppTypography.medium16,
                        textAlign = TextAlign.Center,
                    )
                    IconButton(onClick = { month = month.shifted(1) }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = stringResource(Res.string.action_detail_date_picker_next),
                        )
                    }
                }
                Row {
                    CalendarWeekdayNames.forEach { weekday ->
                        Text(
                            text = stringResource(weekday),
                            modifier = Modifier.weight(1f),
                            color = AppTheme.colors.textMuted,
                            style = AppTypography.normal12,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                // The 42 cells are chunked into six rows of seven, so every month gets the same
                // dialog height.
                month.dayCells().chunked(7).forEach { week ->
                    Row {
                        week.forEach { cell ->
                            val isSelected = cell.date == selectedDate
                            // Any cell can be tapped, including days from the previous or next
                            // month. LocalDate.toString gives its ISO form, which is reported
                            // without closing anything here.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1f)
                                    .clip(CircleShape)
                                    .background(if (isSelected) AppTheme.colors.brand else Color.Transparent)
                                    .clickable { onDateSelected(cell.date.toString()) },
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = cell.date.day.toString(),
                                    color = when {
                                        // Selection outranks month membership, so the selected day
                                        // gets onBrand text even when it falls outside the shown
                                        // month.
                                        isSelected -> AppTheme.colors.onBrand
                                        cell.isCurrentMonth -> AppTheme.colors.textPrimary
                                        else -> AppTheme.colors.textMuted
                                    },
                                    style = AppTypography.normal14,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shifts a month by converting it to a single month count and back. For December (12) plus 1 in
 * year y, index = y*12 + 11 + 1 = (y+1)*12, which gives month 1 of year y+1. For January minus 1,
 * index = y*12 - 1, which gives year y-1 and month 12.
 */
private fun CalendarMonth.shifted(months: Int): CalendarMonth {
    val index = year * 12 + month - 1 + months
    // Integer division picks the year and the remainder picks the zero-based month, and + 1 turns
    // that back into 1 to 12.
    return CalendarMonth(index / 12, index % 12 + 1)
}

// Six weeks from the Monday on or before the first day of the month.
private fun CalendarMonth.dayCells(): List<CalendarDayCell> {
    // isoDayNumber runs from Monday 1 to Sunday 7, so the grid steps back that number minus one. A
    // month whose first day is a Wednesday (3) starts two days earlier, and one starting on a
    // Monday starts on its own first day.
    val firstDay = LocalDate(year, month, 1)
    val start = firstDay.minus(firstDay.dayOfWeek.isoDayNumber - 1, DateTimeUnit.DAY)
    // Forty-two cells always cover the month, since at most six leading days plus 31 days is 37.
    // Comparing only the month number is enough because 42 days cannot reach the same month of
    // another year.
    return List(42) { offset ->
        val date = start.plus(offset, DateTimeUnit.DAY)
        CalendarDayCell(date, date.month.number == month)
    }
}

// "2025-06-01T10:00" becomes "01.06.2025"; other shapes stay as they are.
private fun String.toDisplayDate(): String {
    // Anything after 'T' or a space is cut off and the rest is split on dashes. Only three parts
    // with a four-character first part are rearranged, reversing them and joining with dots,
    // without checking or padding the numbers. Any other input is returned whole, time part
    // included.
    val parts = substringBefore('T').substringBefore(' ').split("-")
    return if (parts.size == 3 && parts[0].length == 4) "${parts[2]}.${parts[1]}.${parts[0]}" else this
}
