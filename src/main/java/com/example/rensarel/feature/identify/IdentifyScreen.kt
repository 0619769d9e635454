/*
 * Draws the identification screen in Compose from the model held by an IdentifyState component.
 * The top bar holds back, clear and action-menu buttons, a scanned-count label and a manual search
 * field. Below it, the body switches between the scanned-object list, a loading spinner and an
 * empty state with a start button. Every user action goes straight to the component through a
 * method reference, and the composables keep no state of their own, so what is shown always
 * follows the latest Model. The issue/return dialog is drawn only while the model says the action
 * menu is open.
 */
package com.example.rensarel.feature.identify

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.accounting_objects_action_cancel
import com.example.rensarel.design.resources.accounting_objects_back_menu
import com.example.rensarel.design.resources.ic_accounting_objects_action_issue
import com.example.rensarel.design.resources.ic_identify_clear
import com.example.rensarel.design.resources.ic_identify_action
import com.example.rensarel.design.resources.ic_identify_return
import com.example.rensarel.design.resources.ic_identify_scan
import com.example.rensarel.design.resources.identify_action_menu_title
import com.example.rensarel.design.resources.identify_empty_description
import com.example.rensarel.design.resources.identify_manual_search_helper
import com.example.rensarel.design.resources.identify_manual_search_placeholder
import com.example.rensarel.design.resources.identify_scanned_count
import com.example.rensarel.design.resources.identify_start
import com.example.rensarel.design.resources.main_menu_identification
import com.example.rensarel.design.resources.main_menu_issue
import com.example.rensarel.design.resources.main_menu_return
import com.example.rensarel.feature.accountingObjects.AccountingObjectItem
import com.example.rensarel.ui.BaseFeatureTextBackButton
import com.example.rensarel.ui.BaseFeatureTopBarRow
import com.example.rensarel.ui.SearchView
import com.example.rensarel.ui.appBottomDivider
import com.example.rensarel.ui.appRaisedControlSurface
import com.example.rensarel.ui.model.AccountingObjectSettingsUiModel
import com.example.rensarel.ui.model.AccountingObjectUiModel
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Entry composable: joins the top bar, the body and the optional action dialog, all driven by one
 * subscribed model.
 */
@Composable
internal fun IdentifyScreen(component: IdentifyState) {
    // subscribeAsState turns the component's observable model into Compose State; the delegated
    // read means each new Model recomposes this function and every child that receives it.
    val model by component.model.subscribeAsState()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            IdentifyTopBar(
                model = model,
                onBackClick = component::onBackClick,
                onClearClick = component::onClearClick,
                onActionMenuClick = component::onActionMenuClick,
                onSearchQueryChanged = component::onSearchQueryChanged,
                onSearchClick = component::onSearchClick
            )
        },
        containerColor = AppTheme.colors.canvas
    ) { innerPadding ->
        IdentifyContent(
            model = model,
            paddingValues = innerPadding,
            onCameraClick = component::onCameraClick,
            onAccountingObjectClick = component::onAccountingObjectClick,
            onRemoveAccountingObjectClick = component::onRemoveAccountingObjectClick
        )
    }

    // The dialog is drawn outside the Scaffold and depends only on the model flag, so it stays on
    // screen until the component produces a Model with isActionMenuOpen false; its dismiss and
    // cancel both call onCloseActionMenuClick.
    if (model.isActionMenuOpen) {
        // The count is the full list size, so three scanned objects show "(3)" after the menu
        // title.
        IdentifyActionMenuDialog(
            selectedCount = model.accountingObjectList.size,
            onDismissClick = component::onCloseActionMenuClick,
            onIssueClick = component::onIssueDocumentClick,
            onReturnClick = component::onReturnDocumentClick
        )
    }
}

/**
 * Top bar: a title row with back and two round action buttons, a centered scanned-count line, then
 * the search field, laid out top to bottom with 16dp side padding.
 */
@Composable
private fun IdentifyTopBar(
    model: IdentifyState.Model,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit,
    onActionMenuClick: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onSearchClick: () -> Unit
) {
    // Clear and action-menu buttons share this flag: with an empty list both use the disabled tint
    // and brush and ignore taps, and one object is enough to enable both.
    val hasSelectedAccountingObjects = model.accountingObjectList.isNotEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.topBar)
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is the trimmed model title, or the localized identification label when it is
        // null, empty or whitespace; "  Hall " shows "Hall" and "   " shows the fallback. The back
        // text has a leading "< " stripped from its resource string if present and is left
        // unchanged otherwise.
        BaseFeatureTopBarRow(
            title = model.title.takeUnlessNullOrBlank()
                ?: stringResource(Res.string.main_menu_identification),
            rowHeight = 36.dp,
            navigationContent = {
                BaseFeatureTextBackButton(
                    text = stringResource(Res.string.accounting_objects_back_menu).removePrefix("< "),
                    onClick = onBackClick
                )
            },
            actions = {
                IdentifyCircleIconButton(
                    icon = Res.drawable.ic_identify_clear,
                    iconSize = 18.dp,
                    iconTint = if (hasSelectedAccountingObjects) {
                        AppTheme.colors.danger
                    } else {
                        AppTheme.colors.dangerDisabled
                    },
                    enabled = hasSelectedAccountingObjects,
                    onClick = onClearClick
                )
                IdentifyCircleIconButton(
                    icon = Res.drawable.ic_identify_action,
                    iconSize = 22.dp,
                    iconTint = if (hasSelectedAccountingObjects) {
                        AppTheme.colors.brand
                    } else {
                        AppTheme.colors.brandDisabled
                    },
                    enabled = hasSelectedAccountingObjects,
                    onClick = onActionMenuClick
                )
            }
        )
        // The label is the resource text, a space and the list size, for example the label
        // followed by " 5"; it is limited to one line.
        Text(
            text = "${stringResource(Res.string.identify_scanned_count)} ${model.accountingObjectList.size}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp, bottom = 8.dp),
            color = AppTheme.colors.onTopBar.copy(alpha = 0.78f),
            style = AppTypography.normal13,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        // The field is disabled whenever model.isLoading is true, so the query cannot be edited
        // while the flag is set; model.errorMessage is passed as the error text, and the search
        // action calls the component's onSearchClick.
        SearchView(
            value = model.searchQuery,
            onValueChange = onSearchQueryChanged,
            placeholder = stringResource(Res.string.identify_manual_search_placeholder),
            enabled = !model.isLoading,
            helperText = stringResource(Res.string.identify_manual_search_helper),
            errorText = model.errorMessage,
            onSearchClick = onSearchClick,
            fieldHeight = 42.dp,
            fieldPadding = PaddingValues(horizontal = 13.dp),
            fieldBackgroundColor = AppTheme.colors.surface,
            fieldBorderColor = AppTheme.colors.border,
            textStyle = AppTypography.normal14
        )
    }
}

/**
 * Body area: fills what the Scaffold leaves after the top bar and picks one of three states from
 * the model.
 */
@Composable
private fun IdentifyContent(
    model: IdentifyState.Model,
    paddingValues: PaddingValues,
    onCameraClick: () -> Unit,
    onAccountingObjectClick: (AccountingObjectUiModel) -> Unit,
    onRemoveAccountingObjectClick: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(AppTheme.colors.canvas),
        contentAlignment = Alignment.TopStart
    ) {
        // Branch order matters: a non-empty list wins over isLoading, so loading with items
        // already present shows the list with a thin progress bar, not the centered spinner. The
        // spinner appears only when the list is empty and loading, and the empty state only when
        // the list is empty and not loading.
        when {
            model.accountingObjectList.isNotEmpty() -> {
                IdentifyAccountingObjectList(
                    accountingObjects = model.accountingObjectList,
                    accountingObjectSettings = model.accountingObjectSettings,
                    isLoading = model.isLoading,
                    onAccountingObjectClick = onAccountingObjectClick,
                    onRemoveAccountingObjectClick = onRemoveAccountingObjectClick
                )
                // Placed after the list in the same Box, so it draws over the list at the
                // bottom-right corner.
                IdentifyFloatingScanButton(
                    onClick = onCameraClick,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 18.dp, bottom = 22.dp)
                )
            }

            model.isLoading -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppTheme.colors.brand
                )
            }

            else -> {
                // The start button calls the same onCameraClick as the floating scan button shown
                // once objects exist.
                IdentifyEmptyState(onStartClick = onCameraClick)
            }
        }
    }
}

/**
 * Empty state: a hint column raised above the center, with a large round start button at the exact
 * center.
 */
@Composable
private fun IdentifyEmptyState(
    onStartClick: () -> Unit
) {
    // The negative offset lifts the icon and text 142dp above center so they clear the 120dp start
    // circle below; offset moves only drawing, not the space the column takes.
    val verticalCenterBias = -142.dp

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = verticalCenterBias),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(Res.drawable.ic_identify_scan),
                contentDescription = null,
                modifier = Modifier.size(54.dp),
                tint = AppTheme.colors.placeholder
            )
            Text(
                text = stringResource(Res.string.identify_empty_description),
                modifier = Modifier.widthIn(max = 230.dp),
                color = AppTheme.colors.textMuted,
                style = AppTypography.normal14Line21,
                textAlign = TextAlign.Center
            )
        }
        // Declared after the column, so the circle draws on top at the Box center. Modifier order
        // counts: the shadow draws outside the shape, then the brush fill and border, and the clip
        // comes before clickable so the press ripple stays inside the circle.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(120.dp)
                .dropShadow(
                    shape = CircleShape,
                    shadow = Shadow(
                        radius = 32.dp,
                        color = AppTheme.colors.brandDeep,
                        offset = DpOffset(x = 0.dp, y = 16.dp),
                        alpha = 0.6f
                    )
                )
                .background(
                    brush = AppDesignBrush.brand(),
                    shape = CircleShape
                )
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.brandDeep,
                    shape = CircleShape
                )
                .clip(CircleShape)
                .clickable(onClick = onStartClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(Res.string.identify_start),
                color = AppTheme.colors.onBrand,
                style = AppTypography.nav16,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Scanned-object list: an optional progress row, then one AccountingObjectItem per object, spaced
 * 8dp apart.
 */
@Composable
private fun IdentifyAccountingObjectList(
    accountingObjects: List<AccountingObjectUiModel>,
    accountingObjectSettings: AccountingObjectSettingsUiModel,
    isLoading: Boolean,
    onAccountingObjectClick: (AccountingObjectUiModel) -> Unit,
    onRemoveAccountingObjectClick: (String) -> Unit
) {
    // The 120dp bottom padding lets the last item scroll above the floating button, which needs
    // 66dp plus its 22dp bottom margin, 88dp in all.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 120.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The progress bar is a keyed first item, so it scrolls with the list, and adding or
        // removing it leaves the object items' keys unchanged.
        if (isLoading) {
            item(key = "loading") {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.brand
                )
            }
        }
        // Items are keyed by id so row state stays with its object when the list changes;
        // LazyColumn requires unique keys, so ids must differ from each other and from "loading".
        // Remove passes only the id back to the component.
        items(
            items = accountingObjects,
            key = { it.id }
        ) { accountingObject ->
            AccountingObjectItem(
                item = accountingObject,
                accountingObjectSettings = accountingObjectSettings,
                onClick = { onAccountingObjectClick(accountingObject) },
                onRemoveClick = { onRemoveAccountingObjectClick(accountingObject.id) }
            )
        }
    }
}

/**
 * Round 66dp scan button; the caller's modifier comes first, so its alignment and padding place
 * the circle before the size and look are applied.
 */
@Composable
private fun IdentifyFloatingScanButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Built the same way as the start circle: the shadow first, then fill, border, clip and
    // clickable, so the ripple is circular; here the shadow uses the brand color.
    Box(
        modifier = modifier
            .size(66.dp)
            .dropShadow(
                shape = CircleShape,
                shadow = Shadow(
                    radius = 24.dp,
                    color = AppTheme.colors.brand,
                    offset = DpOffset(x = 0.dp, y = 10.dp),
                    alpha = 0.7f
                )
            )
            .background(
                brush = AppDesignBrush.brand(),
                shape = CircleShape
            )
            .border(
                width = 1.dp,
                color = AppTheme.colors.brandDeep,
                shape = CircleShape
            )
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_identify_scan),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = AppTheme.colors.onBrand
        )
    }
}

/**
 * Round 36dp top-bar button. The caller picks the icon tint, while the enabled flag here picks the
 * background brush and turns taps on or off.
 */
@Composable
private fun IdentifyCircleIconButton(
    icon: DrawableResource,
    iconSize: Dp,
    iconTint: Color,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // clickable(enabled = false) drops taps and shows no ripple, so the disabled brush alone shows
    // the state; the tint passed in should match it.
    Box(
        modifier = Modifier
            .size(36.dp)
            .appRaisedControlSurface(
                shape = CircleShape,
                brush = if (enabled) {
                    AppDesignBrush.secondaryButton()
                } else {
                    AppDesignBrush.disabledControl()
                }
            )
            .clip(CircleShape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = iconTint
        )
    }
}

/**
 * Action dialog: a title with the selected count, a rounded group with issue and return rows, and
 * a separate cancel button.
 */
@Composable
private fun IdentifyActionMenuDialog(
    selectedCount: Int,
    onDismissClick: () -> Unit,
    onIssueClick: () -> Unit,
    onReturnClick: () -> Unit
) {
    // onDismissRequest fires on an outside tap or back press and goes to the same callback as the
    // cancel button, so every way of closing reaches the component.
    Dialog(onDismissRequest = onDismissClick) {
        Column(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .fillMaxWidth()
                .background(
                    color = AppTheme.colors.canvas,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(horizontal = 16.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is the resource text plus the count in brackets, for example "(2)", and is
            // limited to two lines with an ellipsis.
            Text(
                text = "${stringResource(Res.string.identify_action_menu_title)} ($selectedCount)",
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textMuted,
                style = AppTypography.normal13,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // Gap between the title and the action group.
            Spacer(modifier = Modifier.height(14.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppTheme.colors.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Color.Unspecified makes Icon apply no tint, so each drawable keeps its own
                // colors.
                IdentifyActionMenuItem(
                    text = stringResource(Res.string.main_menu_issue),
                    icon = Res.drawable.ic_accounting_objects_action_issue,
                    iconTint = Color.Unspecified,
                    hasDivider = true,
                    onClick = onIssueClick
                )
                // The last row has no divider, so no line shows under the group's bottom edge.
                IdentifyActionMenuItem(
                    text = stringResource(Res.string.main_menu_return),
                    icon = Res.drawable.ic_identify_return,
                    iconTint = Color.Unspecified,
                    hasDivider = false,
                    onClick = onReturnClick
                )
            }
            // Cancel sits in its own rounded box 10dp below the actions and calls the same dismiss
            // callback as the dialog.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .height(50.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppTheme.colors.surface)
                    .clickable(onClick = onDismissClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(Res.string.accounting_objects_action_cancel),
                    color = AppTheme.colors.brand,
                    style = AppTypography.nav16,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * One row of the action dialog: an icon and a single-line label, with an optional bottom divider.
 */
@Composable
private fun IdentifyActionMenuItem(
    text: String,
    icon: DrawableResource,
    iconTint: Color,
    hasDivider: Boolean,
    onClick: () -> Unit
) {
    // The divider is added before clickable and padding, so it spans the full row width and the
    // pressed area covers the whole row.
    var rowModifier: Modifier = Modifier.fillMaxWidth()
    if (hasDivider) {
        rowModifier = rowModifier.then(Modifier.appBottomDivider())
    }
    Row(
        modifier = rowModifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(21.dp),
            tint = iconTint
        )
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            style = AppTypography.normal16,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

// Trimmed value, or null when the string is null or blank.
private fun String?.takeUnlessNullOrBlank(): String? {
    // Trimming comes first, so a whitespace-only string turns to empty and then to null;
    // isNullOrBlank also covers a null receiver.
    val value = this?.trim()
    return if (value.isNullOrBlank()) null else value
}
