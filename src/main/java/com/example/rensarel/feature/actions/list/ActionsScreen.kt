/*
 * Renders the actions list screen from a state holder whose model is subscribed to as Compose
 * state, and forwards every tap, refresh and paging request to that holder's methods. The screen
 * has a top bar, a content area and a filter bottom sheet, and the sheet is drawn over the
 * Scaffold only while the model asks for it. The content area shows a spinner on first load, a
 * message when there is nothing to list, or a list grouped by creation date with pull-to-refresh
 * and paging near the end. Each action card picks its icon, participant labels and status badge
 * colors from the action's type and status. Each card also formats the creation instant into local
 * time.
 */
package com.example.rensarel.feature.actions.list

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.actions_accounting_objects_count
import com.example.rensarel.design.resources.actions_back_menu
import com.example.rensarel.design.resources.actions_created_at
import com.example.rensarel.design.resources.actions_datetime_separator
import com.example.rensarel.design.resources.actions_document_number_prefix
import com.example.rensarel.design.resources.actions_documents_count_prefix
import com.example.rensarel.design.resources.actions_documents_empty
import com.example.rensarel.design.resources.actions_empty_value
import com.example.rensarel.design.resources.actions_from_default
import com.example.rensarel.design.resources.actions_from_issue
import com.example.rensarel.design.resources.actions_from_relocation
import com.example.rensarel.design.resources.actions_from_return
import com.example.rensarel.design.resources.actions_retry
import com.example.rensarel.design.resources.actions_status_completed
import com.example.rensarel.design.resources.actions_status_created
import com.example.rensarel.design.resources.actions_status_waiting_confirmation
import com.example.rensarel.design.resources.actions_to_default
import com.example.rensarel.design.resources.actions_to_issue
import com.example.rensarel.design.resources.actions_to_relocation
import com.example.rensarel.design.resources.actions_to_return
import com.example.rensarel.design.resources.common_filters_load_more
import com.example.rensarel.design.resources.common_filters_reset
import com.example.rensarel.design.resources.common_filters_show_prefix
import com.example.rensarel.design.resources.common_filters_title
import com.example.rensarel.design.resources.common_retry
import com.example.rensarel.design.resources.ic_actions_list_issue
import com.example.rensarel.design.resources.ic_actions_list_move
import com.example.rensarel.design.resources.ic_actions_list_return
import com.example.rensarel.design.resources.ic_filter_chevron
import com.example.rensarel.ui.BaseBox
import com.example.rensarel.ui.BaseFeatureTextBackButton
import com.example.rensarel.ui.BaseFeatureTopBarRow
import com.example.rensarel.ui.BaseTopBar
import com.example.rensarel.ui.DefaultPaginationThreshold
import com.example.rensarel.ui.filter.AppFilterBottomSheet
import com.example.rensarel.ui.filter.AppFilterCategory
import com.example.rensarel.ui.filter.AppFilterOption
import com.example.rensarel.ui.model.ActionMenuItemUiModel
import com.example.rensarel.ui.model.ActionStatusUi
import com.example.rensarel.ui.model.ActionTypeUi
import com.example.rensarel.ui.model.ActionsDateGroupUiModel
import com.example.rensarel.ui.paginationFooter
import com.example.rensarel.ui.theme.AppStatusColor
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import kotlin.time.Instant
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun ActionsScreen(state: ActionsState) {
    // subscribeAsState turns the Decompose value into Compose state, so each new model recomposes
    // the screen. All children below read this one snapshot rather than subscribing again.
    val model by state.model.subscribeAsState()

    // The outer Box lets the filter sheet sit outside the Scaffold, so it is layered above both
    // the top bar and the content.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            topBar = { ActionsTopBar(model = model, state = state) },
            containerColor = AppTheme.colors.canvas,
        ) { paddings ->
            ActionsContent(paddingValues = paddings, model = model, state = state)
        }

        // The sheet stays in composition only while this flag is true. Dismiss, apply and reset
        // all go through the state holder, and the sheet never changes the flag itself.
        if (model.isFilterSheetVisible) {
            ActionsFilterSheet(model = model, state = state)
        }
    }
}

/**
 * Filters and "create" need an action type, so a list without one shows neither.
 */
@Composable
private fun ActionsTopBar(model: ActionsState.Model, state: ActionsState) {
    BaseTopBar {
        BaseFeatureTopBarRow(
            title = model.title,
            modifier = Modifier.fillMaxWidth(),
            navigationContent = {
                BaseFeatureTextBackButton(
                    text = stringResource(Res.string.actions_back_menu),
                    onClick = state::onBackClick,
                )
            },
            actions = {
                if (model.actionType != null) {
                    // Wrapping the filter button in a Box lets the count badge be aligned to its
                    // top-end corner on top of the icon.
                    Box {
                        IconButton(onClick = state::onFilterClick, content = filterIconLambda)
                        // Zero active filters hides the badge entirely, so a badge reading "0" is
                        // never drawn.
                        val activeFilterCount = model.activeFilterCount()
                        if (activeFilterCount > 0) {
                            Text(
                                text = activeFilterCount.toString(),
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .background(AppTheme.colors.brand, CircleShape)
                                    .padding(horizontal = 5.dp),
                                color = AppTheme.colors.onBrand,
                                style = AppTypography.badge9_5,
                            )
                        }
                    }
                    // The create button shares the actionType guard with the filter button, so
                    // both appear together or not at all.
                    IconButton(onClick = state::onCreateActionClick, content = plusIconLambda)
                }
            },
        )
    }
}

/**
 * The icon is decorative (contentDescription is null) and sized at 22 dp. It takes the same
 * top-bar action tint as PlusIcon.
 */
@Composable
internal fun FilterIcon() {
    Icon(
        imageVector = Icons.Filled.FilterList,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = AppTheme.colors.topBarAction,
    )
}

/**
 * The icon is decorative and sized at 24 dp, slightly larger than the 22 dp filter icon.
 */
@Composable
internal fun PlusIcon() {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = AppTheme.colors.topBarAction,
    )
}

@Composable
private fun ActionsContent(paddingValues: PaddingValues, model: ActionsState.Model, state: ActionsState) {
    // An error with documents present falls through to the list, where the footer shows it.
    when {
        // The spinner appears only on a first load with nothing to show. A reload while groups
        // exist falls to the list branch, which keeps the old rows visible.
        model.isLoading && model.groups.isEmpty() -> {
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppTheme.colors.brand)
            }
        }

        // An empty result that is not loading shows the error text if there is one, and otherwise
        // the localized "no documents" text.
        model.groups.isEmpty() -> {
            Column(
                modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = model.errorMessage ?: stringResource(Res.string.actions_documents_empty),
                    color = AppTheme.colors.textSecondary,
                    style = AppTypography.normal14,
                    textAlign = TextAlign.Center,
                )
                // Retry is offered only for an error, so a plain empty result has no button.
                if (model.errorMessage != null) {
                    TextButton(onClick = state::onRetryClick) {
                        Text(text = stringResource(Res.string.actions_retry), color = AppTheme.colors.brand)
                    }
                }
            }
        }

        else -> ActionsList(paddingValues = paddingValues, model = model, state = state)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ActionsList(paddingValues: PaddingValues, model: ActionsState.Model, state: ActionsState) {
    // The list state is remembered here, so the scroll position survives recompositions, and it is
    // also a key of the paging effect below.
    val listState = rememberLazyListState()
    // This count feeds the effect keys and is the fallback for the header count when the model has
    // no total.
    val itemsCount = model.visibleActions().size

    // Asks for the next page once the last visible row is near the end. Not while an error shows,
    // so a failed page waits for its retry instead of being asked for again at once.
    LaunchedEffect(listState, itemsCount, model.hasNextPage, model.isLoadingNextPage, model.errorMessage) {
        // Returning early means no collector runs while an error is set. Because errorMessage is
        // an effect key, clearing it restarts the effect and paging resumes.
        if (model.errorMessage != null) return@LaunchedEffect
        // snapshotFlow re-reads the layout info on every scroll frame and emits whether the last
        // visible index is within DefaultPaginationThreshold of the end. totalItemsCount covers
        // every lazy item, including the count header, the date headers and the footer items, not
        // just actions. For example, with 20 items in total and a threshold of 3, the value turns
        // true once index 17 is visible. distinctUntilChanged then passes on only changes, so
        // staying near the end does not repeat requests. A restart of the effect, caused by a new
        // itemsCount or page flags, collects afresh and emits the current value again.
        snapshotFlow {
            // An empty layout falls back to index 0. The totalItems > 0 check keeps an empty
            // layout from counting as "near the end".
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val totalItems = listState.layoutInfo.totalItemsCount
            totalItems > 0 && lastVisibleIndex >= totalItems - DefaultPaginationThreshold
        }
            .distinctUntilChanged()
            .collect(LoadNextPageCollector(state::onLoadNextPage))
    }

    // The refresh indicator is driven by model.isRefreshing, not by local state. The indicator
    // therefore stays up until the state holder clears that flag.
    PullToRefreshBox(
        isRefreshing = model.isRefreshing,
        onRefresh = state::onRefresh,
        modifier = Modifier.fillMaxSize().padding(paddingValues),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The stable string key keeps this header from being confused with action rows. The
            // count shows the model's total when known, and otherwise the visible count; for
            // example, a null total with 12 visible actions shows the prefix followed by 12.
            item(key = "actions-count") {
                Text(
                    text = stringResource(Res.string.actions_documents_count_prefix) + (model.total ?: itemsCount),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textMuted,
                    style = AppTypography.normal12,
                    textAlign = TextAlign.End,
                )
            }
            // Each group emits one header item and, unless collapsed, one item per action.
            // LazyColumn requires every key to be unique across the whole list, so action ids must
            // not repeat between groups.
            model.groups.forEach { group ->
                val isCollapsed = group.key in model.collapsedCreationDates
                // The "date-" prefix keeps header keys apart from action-id keys. The click passes
                // only the group key, and the collapsed set lives in the model.
                item(key = "date-${group.key}") {
                    ActionsDateHeader(group = group, isCollapsed = isCollapsed, onClick = { state.onCreationDateClick(group.key) })
                }
                // A collapsed group keeps its header row but contributes no action rows.
                // Collapsing therefore also lowers totalItemsCount, which the paging check reads.
                if (!isCollapsed) {
                    items(items = group.items, key = { action -> action.id }) { action ->
                        ActionItem(action = action, onClick = { state.onActionClick(action.id) })
                    }
                }
            }
            // The footer goes after all groups. Its retry calls onLoadNextPage directly, because
            // the scroll-driven effect is paused while an error is set.
            paginationFooter(
                isLoadingNextPage = model.isLoadingNextPage,
                errorMessage = model.errorMessage,
                onRetryClick = state::onLoadNextPage,
            )
        }
    }
}

@Composable
private fun ActionsDateHeader(group: ActionsDateGroupUiModel, isCollapsed: Boolean, onClick: () -> Unit) {
    // The whole header row is the click target, not just the chevron.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = group.label,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.sectionHeader,
            style = AppTypography.detailGroupHeader12_5,
        )
        // The chevron sits at 0° when collapsed and turns 90° when expanded. Color.Unspecified
        // keeps the drawable's own colors instead of tinting it.
        Icon(
            painter = painterResource(Res.drawable.ic_filter_chevron),
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .graphicsLayer(rotationZ = if (isCollapsed) 0f else 90f),
            tint = Color.Unspecified,
        )
    }
}

/**
 * The card is built top to bottom as follows: a title row with type icon, unviewed dot and status
 * badge, then the created-at line, the two participant rows and an optional accounting-object
 * count. Missing values show as the shared emptyValue text.
 */
@Composable
internal fun ActionItem(action: ActionMenuItemUiModel, onClick: () -> Unit) {
    // One placeholder string serves every missing field on the card: the creation date and both
    // participant names.
    val emptyValue = stringResource(Res.string.actions_empty_value)
    // The default participant labels come from the action type. A null type gets the generic
    // from/to pair instead of failing.
    val (defaultFromLabel, defaultToLabel) = action.actionType.participantLabels()

    BaseBox(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 11.dp),
        shape = RoundedCornerShape(14.dp),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The type icon is drawn only when the type is known. Its Color.Unspecified keeps
                // the drawable's own colors.
                action.actionType?.let { type ->
                    Icon(
                        painter = painterResource(type.listIcon()),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified,
                    )
                }
                // The title is the type label, followed, when a code exists, by a space, the
                // number prefix and the code. With a null code, the let yields null and orEmpty
                // appends nothing, so only the label shows.
                Text(
                    text = action.actionTypeLabel + action.code?.let { code ->
                        " " + stringResource(Res.string.actions_document_number_prefix) + code
                    }.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTypography.cardTitle14_5,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // An unviewed document carries a dot.
                if (!action.viewed) {
                    // The dot is an 8 dp brand-colored circle placed between the title and the
                    // status badge.
                    Box(modifier = Modifier.size(8.dp).background(AppTheme.colors.brand, CircleShape))
                }
                // An action with no status id shows no badge at all.
                action.actionStatusId?.let { status -> ActionStatusBadge(status) }
            }
            // toCreatedAtText returns null only for a null or blank date, which then shows as
            // emptyValue. Text that does not parse is shown unchanged.
            Text(
                text = stringResource(Res.string.actions_created_at) + " " +
                    (action.creationDate.toCreatedAtText(stringResource(Res.string.actions_datetime_separator)) ?: emptyValue),
                color = AppTheme.colors.textMuted,
                style = AppTypography.normal12,
            )
            // A label sent with the action takes precedence over the type-based default. The name
            // falls back to emptyValue when it is missing.
            ActionParticipantRow(label = action.fromLabel ?: stringResource(defaultFromLabel), value = action.fromName ?: emptyValue)
            ActionParticipantRow(label = action.toLabel ?: stringResource(defaultToLabel), value = action.toName ?: emptyValue)
            // The count line is omitted only when the count is null. A count of 0 is still shown.
            action.accountingObjectsCount?.let { count ->
                Text(
                    text = stringResource(Res.string.actions_accounting_objects_count) + " " + count,
                    color = AppTheme.colors.textMuted,
                    style = AppTypography.normal12,
                )
            }
        }
    }
}

@Composable
private fun ActionParticipantRow(label: String, value: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // The label always gets a trailing colon and is never truncated. Only the value beside it
        // is cut to one line with an ellipsis.
        Text(text = "$label:", color = AppTheme.colors.textMuted, style = AppTypography.normal12)
        Text(
            text = value,
            color = AppTheme.colors.textPrimary,
            style = AppTypography.normal12,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun ActionStatusBadge(status: ActionStatusUi) {
    // The badge text and its colors are chosen by two separate exhaustive whens over the same
    // enum. A new status value therefore must be mapped in both places before it compiles.
    val colors = status.badgeColors()
    Text(
        text = stringResource(
            when (status) {
                ActionStatusUi.CREATED -> Res.string.actions_status_created
                ActionStatusUi.COMPLETED -> Res.string.actions_status_completed
                ActionStatusUi.WAITING_CONFIRMATION -> Res.string.actions_status_waiting_confirmation
            }
        ),
        modifier = Modifier
            .background(colors.background, RoundedCornerShape(10.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = colors.content,
        style = AppTypography.statusBadge12,
        maxLines = 1,
    )
}

/**
 * This function is composable because it reads AppTheme.colors, which comes from the composition.
 * Some colors come from AppStatusColor instead of the theme.
 */
@Composable
private fun ActionStatusUi.badgeColors(): PrototypeBadgeColors = when (this) {
    ActionStatusUi.CREATED -> PrototypeBadgeColors(AppTheme.colors.brandLightContainer, AppTheme.colors.brand)
    ActionStatusUi.COMPLETED -> PrototypeBadgeColors(AppStatusColor.availableBadgeBackground, AppTheme.colors.success)
    ActionStatusUi.WAITING_CONFIRMATION -> PrototypeBadgeColors(AppStatusColor.warningBackground, AppStatusColor.repairContent)
}

/**
 * The receiver is non-null, so callers with an optional type must guard it first, as ActionItem
 * does with ?.let.
 */
private fun ActionTypeUi.listIcon() = when (this) {
    ActionTypeUi.GIVE -> Res.drawable.ic_actions_list_issue
    ActionTypeUi.RETURN -> Res.drawable.ic_actions_list_return
    ActionTypeUi.RELOCATION -> Res.drawable.ic_actions_list_move
}

/**
 * The nullable receiver lets ActionItem call this with a missing type. The null case returns the
 * default labels.
 */
private fun ActionTypeUi?.participantLabels(): Pair<StringResource, StringResource> = when (this) {
    ActionTypeUi.GIVE -> Res.string.actions_from_issue to Res.string.actions_to_issue
    ActionTypeUi.RETURN -> Res.string.actions_from_return to Res.string.actions_to_return
    ActionTypeUi.RELOCATION -> Res.string.actions_from_relocation to Res.string.actions_to_relocation
    null -> Res.string.actions_from_default to Res.string.actions_to_default
}

/**
 * An ISO instant as local "dd.MM.yyyy<separator>HH:mm"; text that does not parse is shown as it is.
 */
private fun String?.toCreatedAtText(separator: String): String? {
    // A null or blank string returns null here, before any parsing. The caller then shows
    // emptyValue.
    val value = this?.takeIf { it.isNotBlank() } ?: return null
    // Instant.parse needs an ISO-8601 instant with an offset, and runCatching turns any parse
    // failure into null. The Elvis operator then returns the raw text. The conversion uses the
    // device's current default time zone, so the shown time depends on that zone.
    val dateTime = runCatching { Instant.parse(value).toLocalDateTime(TimeZone.currentSystemDefault()) }
        .getOrNull() ?: return value
    // The day and month are zero-padded to two digits, the year to four, and the hour and minute
    // to two. The separator string is inserted between the date and the time.
    return "%02d.%02d.%04d%s%02d:%02d".format(
        dateTime.day, dateTime.month.number, dateTime.year, separator, dateTime.hour, dateTime.minute
    )
}

@Composable
private fun ActionsFilterSheet(model: ActionsState.Model, state: ActionsState) {
    // Domain filter categories are mapped field by field into the sheet's UI types. Title
    // resources are resolved to strings here, inside composition.
    val categories = model.actionsFilterCategories().map { category ->
        AppFilterCategory(
            id = category.id,
            title = stringResource(category.titleResource),
            selectedCount = category.selectedCount,
            isExpanded = category.isExpanded,
            options = category.options.map { option ->
                AppFilterOption(value = option.value, title = option.title, isSelected = option.isSelected)
            },
            isLoading = category.isLoading,
            isLoadingNextPage = category.isLoadingNextPage,
            hasNextPage = category.hasNextPage,
            errorMessage = category.errorMessage,
        )
    }

    // The apply button shows the prefix followed by "…" while the preview count loads, and the
    // model's filterResultCount otherwise. Reset is shown only when pendingFilters is not empty,
    // and every callback goes straight to the state holder.
    AppFilterBottomSheet(
        title = stringResource(Res.string.common_filters_title),
        categories = categories,
        applyButtonText = stringResource(Res.string.common_filters_show_prefix) +
            if (model.isFilterPreviewLoading) "…" else model.filterResultCount().toString(),
        resetButtonText = stringResource(Res.string.common_filters_reset),
        loadMoreButtonText = stringResource(Res.string.common_filters_load_more),
        retryButtonText = stringResource(Res.string.common_retry),
        showResetButton = model.pendingFilters.isNotEmpty(),
        onDismiss = state::onFilterDismissClick,
        onResetClick = state::onFilterResetClick,
        onApplyClick = state::onFilterApplyClick,
        onCategoryClick = state::onFilterCategoryClick,
        onCategoryLoadNextPage = state::onFilterCategoryLoadNextPage,
        onOptionClick = state::onFilterOptionClick,
        onOptionChildrenClick = { _, _ -> },
    )
}
