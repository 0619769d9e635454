/*
 * Renders a paged, pull-to-refresh list of inventory cards from a component's model. The screen
 * subscribes to that model and shows one of four states: a spinner, an error with retry, an empty
 * message, or the list. User actions go back to the component through method references that are
 * remembered per component. Each card builds its type, status, progress, dates and names from an
 * InventoryUiModel using the private helpers at the end of the file, and any missing value falls
 * back to one shared placeholder string. Dates are parsed as ISO instants in the system time zone;
 * when parsing fails, the date and time are cut straight from the raw text.
 */
package com.example.rensarel.feature.inventory.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.common_retry
import com.example.rensarel.design.resources.ic_inventory_back_chevron
import com.example.rensarel.design.resources.ic_inventory_fact_check
import com.example.rensarel.design.resources.ic_inventory_finish_checker
import com.example.rensarel.design.resources.ic_inventory_plan_calendar
import com.example.rensarel.design.resources.ic_inventory_progress_check
import com.example.rensarel.design.resources.ic_inventory_start_flag
import com.example.rensarel.design.resources.inventory_count_prefix
import com.example.rensarel.design.resources.inventory_department
import com.example.rensarel.design.resources.inventory_empty
import com.example.rensarel.design.resources.inventory_empty_value
import com.example.rensarel.design.resources.inventory_end
import com.example.rensarel.design.resources.inventory_fact
import com.example.rensarel.design.resources.inventory_mol
import com.example.rensarel.design.resources.inventory_organization
import com.example.rensarel.design.resources.inventory_plan
import com.example.rensarel.design.resources.inventory_start
import com.example.rensarel.design.resources.inventory_status_completed
import com.example.rensarel.design.resources.inventory_status_in_progress
import com.example.rensarel.design.resources.inventory_title
import com.example.rensarel.design.resources.inventory_type_accounting_objects
import com.example.rensarel.design.resources.inventory_type_nomenclature
import com.example.rensarel.design.resources.inventory_back_menu
import com.example.rensarel.design.resources.inventory_warehouse
import com.example.rensarel.ui.BaseBox
import com.example.rensarel.ui.BaseFeatureTopBarRow
import com.example.rensarel.ui.BaseTopBar
import com.example.rensarel.ui.DefaultPaginationThreshold
import com.example.rensarel.ui.paginationFooter
import com.example.rensarel.ui.RefreshBox
import com.example.rensarel.ui.model.InventoryUiModel
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppStatusColor
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

import kotlin.time.Instant

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * These are the raw state and type codes that stateId and typeId are compared against. Any other
 * type code takes the else branches in typeTitle, totalRecordsCount and foundRecordsCount.
 */
private const val InventoryStatusInProgress = "IN_PROGRESS"
private const val InventoryTypeAccountingObjects = "ACCOUNTING_OBJECTS"
private const val InventoryTypeNomenclature = "NOMENCLATURE"
/**
 * The header and every date row share these widths so the columns line up: an 86dp label column,
 * then a 78dp plan column, and the fact column takes the rest of the width.
 */
private val InventoryDateLabelColumnWidth = 86.dp
private val InventoryDatePlanColumnWidth = 78.dp

@Composable
fun InventoryListScreen(component: InventoryListState) {
    // subscribeAsState turns the component's Decompose value into Compose state, so each new Model
    // recomposes the whole screen.
    val model by component.model.subscribeAsState()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = { InventoryTopBar(onBackClick = remember(component) { component::onBackClick }) },
        containerColor = AppTheme.colors.canvas,
    ) { innerPadding ->
        InventoryContent(
            paddingValues = innerPadding,
            model = model,
            onRetryClick = remember(component) { component::onRetryClick },
            onRefresh = remember(component) { component::onRefresh },
            onLoadNextPage = remember(component) { component::onLoadNextPage },
            onInventoryClick = remember(component) { component::onInventoryClick },
        )
    }
}

@Composable
private fun InventoryContent(
    paddingValues: PaddingValues,
    model: InventoryListState.Model,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onLoadNextPage: () -> Unit,
    onInventoryClick: (InventoryUiModel) -> Unit,
) {
    // The order of branches matters. The spinner and the error only replace content while no items
    // are loaded. Once items exist, a refresh or a later error leaves the list on screen, and the
    // pagination footer shows that error instead.
    when {
        model.isLoading && model.items.isEmpty() -> {
            LoadingContent(modifier = Modifier.padding(paddingValues))
        }

        // Here a retry calls onRetryClick, not onLoadNextPage, because nothing has been loaded yet
        // and the whole first load must be repeated.
        model.errorMessage != null && model.items.isEmpty() -> {
            EmptyContent(
                message = model.errorMessage,
                modifier = Modifier.padding(paddingValues),
                actionText = stringResource(Res.string.common_retry),
                onActionClick = onRetryClick,
            )
        }

        // This branch is reached only when there are no items, no first-page load is running and
        // errorMessage is null.
        model.items.isEmpty() -> {
            EmptyContent(
                message = stringResource(Res.string.inventory_empty),
                modifier = Modifier.padding(paddingValues),
            )
        }

        else -> {
            // InventoryList is only called when items is not empty, so everything inside it can
            // assume at least one card.
            InventoryList(
                paddingValues = paddingValues,
                model = model,
                onRefresh = onRefresh,
                onLoadNextPage = onLoadNextPage,
                onInventoryClick = onInventoryClick,
            )
        }
    }
}

@Composable
private fun InventoryList(
    paddingValues: PaddingValues,
    model: InventoryListState.Model,
    onRefresh: () -> Unit,
    onLoadNextPage: () -> Unit,
    onInventoryClick: (InventoryUiModel) -> Unit,
) {
    val listState = rememberLazyListState()
    val currentItemsCount = model.items.size
    // The header prefers the total from the server. When total is null it shows how many items are
    // loaded, so with 20 items loaded and no total the header shows the prefix followed by 20.
    val totalCount = model.total ?: currentItemsCount

    // These keys restart the effect whenever the item count or a paging flag changes. The restart
    // creates a fresh snapshotFlow and resets the memory of distinctUntilChanged. Without it, a
    // list that stays scrolled near the end after a page arrives would never emit true again and
    // no further page would be requested.
    LaunchedEffect(listState, currentItemsCount, model.hasNextPage, model.isLoadingNextPage) {
        // Requests the next page once the last visible item is within the last four items of the list.
        snapshotFlow {
            // These are indices in the lazy layout, and that layout also contains the count header
            // and the footer items. With no visible items, lastVisibleIndex becomes 0. For
            // example, with 25 layout items the flag turns true as soon as the item at index 25
            // minus DefaultPaginationThreshold, or any later one, becomes visible.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val totalItems = listState.layoutInfo.totalItemsCount
            // The totalItems > 0 check keeps the flag false before the first layout pass, when the
            // layout still reports zero items.
            totalItems > 0 && lastVisibleIndex >= totalItems - DefaultPaginationThreshold
        }
            .distinctUntilChanged()
            .collect { shouldLoadNextPage ->
                if (shouldLoadNextPage) {
                    // This is called on every change from false to true, whatever hasNextPage or
                    // isLoadingNextPage say, so the component decides whether a load is actually
                    // due.
                    onLoadNextPage()
                }
            }
    }

    // Pull-to-refresh is turned off while any load is running, so a refresh cannot overlap the
    // first load, a next-page load or another refresh.
    RefreshBox(
        isRefreshing = model.isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        refreshEnabled = !model.isLoading && !model.isLoadingNextPage && !model.isRefreshing,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The fixed key keeps the count header separate from the item keys, so scroll position
            // and item state are matched correctly when items change.
            item(key = "inventory-count") {
                Text(
                    text = stringResource(Res.string.inventory_count_prefix) + totalCount,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 2.dp, top = 2.dp, end = 2.dp),
                    color = AppTheme.colors.textMuted,
                    style = AppTypography.normal12,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                )
            }
            // Items are keyed by id. Ids must be unique within the list, because LazyColumn throws
            // when two items share a key.
            items(
                items = model.items,
                key = InventoryUiModel::id,
            ) { inventory ->
                InventoryCard(
                    model = inventory,
                    onClick = { onInventoryClick(inventory) },
                )
            }
            // The footer's retry calls onLoadNextPage rather than onRetryClick. showError is
            // always true on this path, because this list is only shown when items is not empty.
            paginationFooter(
                isLoadingNextPage = model.isLoadingNextPage,
                errorMessage = model.errorMessage,
                showError = model.items.isNotEmpty(),
                onRetryClick = onLoadNextPage,
            )
        }
    }
}

@Composable
internal fun InventoryCard(
    model: InventoryUiModel,
    onClick: () -> Unit,
) {
    // The placeholder text is resolved once per card and passed to every formatter, so all missing
    // values on the card show the same string.
    val emptyValue = stringResource(Res.string.inventory_empty_value)
    // statusColors and statusTitle use the same rule on stateId. When stateName is present,
    // however, the badge text comes from the server while the colour still comes from stateId.
    val statusColors = statusColors(model)
    BaseBox(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 11.dp),
        shape = RoundedCornerShape(14.dp),
        backgroundBrush = cardBrush(model),
        borderColor = AppTheme.colors.separator,
        shadow = Shadow(
            radius = 8.dp,
            color = AppTheme.colors.shadow,
            offset = DpOffset(x = 0.dp, y = 3.dp),
            alpha = 0.14f,
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width the status badge does not need, so the
                // badge keeps its natural size and a long title is cut with an ellipsis.
                Text(
                    text = typeTitle(model),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTypography.normal14.copy(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                InventoryStatusBadge(
                    text = statusTitle(model),
                    backgroundColor = statusColors.background,
                    contentColor = statusColors.content,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight with fill = false lets this text shrink only when space runs out. The
                // progress badge therefore sits right after the text instead of being pushed to
                // the far end.
                Text(
                    text = model.metaText(emptyValue),
                    modifier = Modifier.weight(1f, fill = false),
                    color = AppTheme.colors.textMuted,
                    style = AppTypography.normal12,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                InventoryProgressBadge(model = model)
            }
            // Planned dates show only the date, while actual start and end dates also show the
            // time.
            InventoryDatesBlock(
                plannedStartDate = toInventoryDateText(model.plannedInventoryStartDate, includeTime = false, emptyValue = emptyValue),
                startDate = toInventoryDateText(model.inventoryStartDate, includeTime = true, emptyValue = emptyValue),
                plannedEndDate = toInventoryDateText(model.plannedInventoryEndDate, includeTime = false, emptyValue = emptyValue),
                endDate = toInventoryDateText(model.inventoryEndDate, includeTime = true, emptyValue = emptyValue),
                modifier = Modifier.padding(top = 8.dp),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                InventoryInfoRow(
                    label = stringResource(Res.string.inventory_organization),
                    value = model.organizationName.takeUnlessNullOrBlank() ?: emptyValue,
                )
                InventoryInfoRow(
                    label = stringResource(Res.string.inventory_department),
                    value = model.departmentName.takeUnlessNullOrBlank() ?: emptyValue,
                )
                InventoryInfoRow(
                    label = stringResource(Res.string.inventory_warehouse),
                    value = model.warehouseName.takeUnlessNullOrBlank() ?: emptyValue,
                )
                InventoryInfoRow(
                    label = stringResource(Res.string.inventory_mol),
                    value = model.molName.takeUnlessNullOrBlank() ?: emptyValue,
                )
            }
        }
    }
}

@Composable
private fun InventoryStatusBadge(
    text: String,
    backgroundColor: Color,
    contentColor: Color,
) {
    Text(
        text = text,
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(7.dp),
            )
            .padding(horizontal = 9.dp, vertical = 3.dp),
        color = contentColor,
        style = AppTypography.medium10_5.copy(fontWeight = FontWeight.SemiBold),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun InventoryProgressBadge(
    model: InventoryUiModel,
) {
    // Example: 10 records and 10 found marks the badge as complete and green. 0 records never
    // counts as complete, so the badge shows "0 / 0" in grey. A nomenclature inventory always
    // reports 0 found, so its badge never turns green.
    val recordsCount = model.totalRecordsCount()
    val foundCount = model.foundRecordsCount()
    val isCompleted = recordsCount > 0 && foundCount >= recordsCount
    val backgroundColor = if (isCompleted) {
        AppTheme.colors.success.copy(alpha = 0.12f)
    } else {
        AppTheme.colors.textMuted.copy(alpha = 0.14f)
    }
    val contentColor = if (isCompleted) {
        AppTheme.colors.successDeep
    } else {
        AppStatusColor.neutralContent
    }

    Row(
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_inventory_progress_check),
            contentDescription = null,
            modifier = Modifier.size(11.dp),
            tint = contentColor,
        )
        // The badge shows found records first and total records second.
        Text(
            text = "$foundCount / $recordsCount",
            color = contentColor,
            maxLines = 1,
            style = AppTypography.normal11.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

@Composable
private fun InventoryDatesBlock(
    plannedStartDate: String,
    startDate: String,
    plannedEndDate: String,
    endDate: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The date block sits between two thin dividers that separate it from the meta row above
        // and the names below.
        InventoryDivider()
        Column(
            modifier = Modifier.padding(vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            InventoryDatesHeader()
            InventoryDateRow(
                icon = Res.drawable.ic_inventory_start_flag,
                label = stringResource(Res.string.inventory_start),
                plannedValue = plannedStartDate,
                factValue = startDate,
            )
            InventoryDateRow(
                icon = Res.drawable.ic_inventory_finish_checker,
                label = stringResource(Res.string.inventory_end),
                plannedValue = plannedEndDate,
                factValue = endDate,
            )
        }
        InventoryDivider()
    }
}

@Composable
private fun InventoryDatesHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This empty spacer is as wide as the label column, so the Plan and Fact header cells sit
        // directly above their value columns.
        Spacer(modifier = Modifier.width(InventoryDateLabelColumnWidth))
        InventoryDateHeaderCell(
            icon = Res.drawable.ic_inventory_plan_calendar,
            label = stringResource(Res.string.inventory_plan),
            modifier = Modifier.width(InventoryDatePlanColumnWidth),
        )
        InventoryDateHeaderCell(
            icon = Res.drawable.ic_inventory_fact_check,
            label = stringResource(Res.string.inventory_fact),
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun InventoryDateHeaderCell(
    icon: DrawableResource,
    label: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified draws the icon in its own colours instead of tinting it.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = label,
            color = AppTheme.colors.textSubtle,
            maxLines = 1,
            style = AppTypography.badge9_5.copy(
                fontSize = 8.5.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.6.sp,
            ),
        )
    }
}

@Composable
private fun InventoryDateRow(
    icon: DrawableResource,
    label: String,
    plannedValue: String,
    factValue: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.width(InventoryDateLabelColumnWidth),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(11.dp),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = label,
                color = AppTheme.colors.textMuted,
                maxLines = 1,
                style = AppTypography.badge9_5.copy(
                    fontSize = 9.5.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.48.sp,
                ),
            )
        }
        // The plan value has the same fixed width as the Plan header cell, and the fact value
        // takes the rest of the width like the Fact header cell, so each value is centred under
        // its heading.
        InventoryDateValue(
            text = plannedValue,
            modifier = Modifier.width(InventoryDatePlanColumnWidth),
        )
        InventoryDateValue(
            text = factValue,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun InventoryDateValue(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        style = AppTypography.normal11_5,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun InventoryDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppTheme.colors.textSecondary.copy(alpha = 0.08f)),
    )
}

@Composable
private fun InventoryInfoRow(
    label: String,
    value: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The label has a fixed width of 96dp so all values start at the same x position. Values
        // may wrap onto a second line before being cut with an ellipsis.
        Text(
            text = label,
            modifier = Modifier.width(96.dp),
            color = AppTheme.colors.textMuted,
            style = AppTypography.normal12,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTypography.normal13,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun InventoryTopBar(
    onBackClick: () -> Unit,
) {
    BaseTopBar(
        backgroundColor = AppTheme.colors.featureTopBar,
        height = 54.dp,
        shadowHeight = 0.dp,
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        BaseFeatureTopBarRow(
            title = stringResource(Res.string.inventory_title),
            rowHeight = 54.dp,
            navigationContent = {
                InventoryTextBackButton(
                    onClick = onBackClick,
                )
            },
            actions = ComposableSingletons.InventoryListScreen.topBarActionsSpacer,
        )
    }
}

@Composable
private fun InventoryTextBackButton(
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padding is part of the touch area.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(start = 0.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no contentDescription; the text next to it labels the button.
        Icon(
            painter = painterResource(Res.drawable.ic_inventory_back_chevron),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = AppTheme.colors.topBarAction,
        )
        Text(
            text = stringResource(Res.string.inventory_back_menu),
            color = AppTheme.colors.topBarAction,
            maxLines = 1,
            style = AppTypography.normal16,
        )
    }
}

@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun EmptyContent(
    message: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = message,
            color = AppTheme.colors.textPrimary,
            style = AppTypography.medium16,
            textAlign = TextAlign.Center,
        )
        // The retry button is shown only when both the text and the click handler are given, so
        // the plain empty state has a message only.
        if (actionText != null && onActionClick != null) {
            Spacer(modifier = Modifier.height(8.dp))
            TextButton(onClick = onActionClick) {
                Text(actionText)
            }
        }
    }
}

@Composable
private fun typeTitle(model: InventoryUiModel): String =
    model.typeName.takeUnlessNullOrBlank() ?: when (model.typeId) {
        InventoryTypeAccountingObjects -> stringResource(Res.string.inventory_type_accounting_objects)
        InventoryTypeNomenclature -> stringResource(Res.string.inventory_type_nomenclature)
        else -> stringResource(Res.string.inventory_title)
    }

@Composable
private fun statusTitle(model: InventoryUiModel): String =
    model.stateName.takeUnlessNullOrBlank() ?: if (model.stateId == InventoryStatusInProgress || model.stateId == null) {
        stringResource(Res.string.inventory_status_in_progress)
    } else {
        stringResource(Res.string.inventory_status_completed)
    }

@Composable
private fun statusColors(model: InventoryUiModel): InventoryStatusColors =
    if (model.stateId == InventoryStatusInProgress || model.stateId == null) {
        InventoryStatusColors(
            background = AppStatusColor.warningBackground,
            content = AppStatusColor.repairContent,
        )
    } else {
        InventoryStatusColors(
            background = AppStatusColor.availableBadgeBackground,
            content = AppTheme.colors.successDeep,
        )
    }

/**
 * For an unknown type code, the accounting-object count is preferred and the remains count is used
 * only if it is null. A count that is still null becomes 0.
 */
private fun InventoryUiModel.totalRecordsCount(): Int =
    when (typeId) {
        InventoryTypeAccountingObjects -> accountingObjectsCount
        InventoryTypeNomenclature -> remainsCount
        else -> accountingObjectsCount ?: remainsCount
    } ?: 0

private fun InventoryUiModel.foundRecordsCount(): Int =
    when (typeId) {
        InventoryTypeAccountingObjects -> accountingObjectsFoundAndNewCount
        // Found records are never counted for nomenclature inventories, so this always returns 0
        // for them.
        InventoryTypeNomenclature -> 0
        else -> accountingObjectsFoundAndNewCount
    } ?: 0

private fun InventoryUiModel.metaText(
    emptyValue: String,
): String {
    // The meta line joins the trimmed code, the date and the time with " · ". Parts that are null
    // are skipped, and if all three are missing the placeholder is returned.
    val parsedDateTime = toInventoryLocalDateTime(dateInsert)
    // When parsing fails, date and time are taken separately from the raw text, so the meta line
    // may show a date without a time.
    val datePart = parsedDateTime?.toInventoryDatePart() ?: toFallbackInventoryDatePart(dateInsert)
    val timePart = parsedDateTime?.toInventoryTimePart() ?: toFallbackInventoryTimePart(dateInsert)
    return listOfNotNull(
        code.takeUnlessNullOrBlank(),
        datePart,
        timePart,
    )
        .takeIf { it.isNotEmpty() }
        ?.joinToString(separator = " · ")
        ?: emptyValue
}

private fun toInventoryDateText(
    dateText: String?,
    includeTime: Boolean,
    emptyValue: String,
): String {
    // A value that parses is formatted in the local time zone. Only values that fail to parse fall
    // through to the text-based fallback below.
    val dateTime = toInventoryLocalDateTime(dateText)
    if (dateTime != null) {
        return if (includeTime) {
            dateTime.toInventoryDateTimeText()
        } else {
            dateTime.toInventoryDatePart()
        }
    }

    // Null or blank input, or input that leaves no date text after cutting, returns the
    // placeholder.
    val datePart = toFallbackInventoryDatePart(dateText) ?: return emptyValue
    if (!includeTime) return datePart

    val timePart = toFallbackInventoryTimePart(dateText)
    // If the raw text contains no hh:mm pattern, only the date is shown and no trailing separator
    // is added.
    return if (timePart == null) datePart else "$datePart · $timePart"
}

private fun toInventoryLocalDateTime(dateText: String?): LocalDateTime? {
    // Instant.parse needs an ISO 8601 instant with Z or an offset. Text without a zone throws,
    // runCatching turns that into null, and the callers then use the fallback helpers.
    val normalizedValue = dateText.takeUnlessNullOrBlank() ?: return null
    return runCatching {
        Instant.parse(normalizedValue).toLocalDateTime(TimeZone.currentSystemDefault())
    }
        .getOrNull()
}

/**
 * Produces "dd.MM.yyyy · HH:mm" in 24-hour time from the local date-time.
 */
private fun LocalDateTime.toInventoryDateTimeText(): String =
    "${toInventoryDatePart()} · ${toInventoryTimePart()}"

// Month ordinals are zero-based, so one is added to get the calendar month number.
private fun LocalDateTime.toInventoryDatePart(): String =
    "${day.twoDigits()}.${(month.ordinal + 1).twoDigits()}.${year}"

/**
 * Hour and minute are both padded to two digits, so 9:05 becomes "09:05".
 */
private fun LocalDateTime.toInventoryTimePart(): String =
    "${hour.twoDigits()}:${minute.twoDigits()}"

// Turns an unparsable "yyyy-MM-dd..." value into "dd.MM.yyyy", otherwise returns the raw date part.
private fun toFallbackInventoryDatePart(dateText: String?): String? {
    val normalizedValue = dateText.takeUnlessNullOrBlank() ?: return null
    // The text is cut at the first T or space, so a value like "yyyy-MM-ddThh:mm:ss" keeps only
    // "yyyy-MM-dd".
    val datePart = normalizedValue.substringBefore('T').substringBefore(' ')
    val dateParts = datePart.split("-")
    // The parts are only reversed when there are exactly three dash-separated parts and the first
    // has four characters. Any other shape is returned as it stands.
    return if (dateParts.size == 3 && dateParts[0].length == 4) {
        "${dateParts[2]}.${dateParts[1]}.${dateParts[0]}"
    } else {
        datePart.takeUnlessNullOrBlank()
    }
}

private fun toFallbackInventoryTimePart(dateText: String?): String? {
    val normalizedValue = dateText.takeUnlessNullOrBlank() ?: return null
    // Returns the first two-digits-colon-two-digits match, so a value like "…T09:30:00" gives
    // "09:30". With no match it returns null.
    return Regex("""\d{2}:\d{2}""").find(normalizedValue)?.value
}

/**
 * Pads to at least two characters: 7 becomes "07", while 12 and 2024 stay unchanged.
 */
private fun Int.twoDigits(): String =
    toString().padStart(2, '0')

/**
 * Returns the trimmed text rather than the original, so callers always receive values without
 * leading or trailing whitespace.
 */
private fun String?.takeUnlessNullOrBlank(): String? =
    this?.trim()?.takeUnless { it.isBlank() }

@Composable
private fun cardBrush(model: InventoryUiModel): Brush =
    if (model.viewed) {
        AppDesignBrush.elevatedCard()
    } else {
        Brush.verticalGradient(
            colors = listOf(
                AppTheme.colors.controlBottom,
                AppTheme.colors.disabledControlBottom,
            ),
        )
    }
