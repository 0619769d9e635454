/*
 * Draws one accounting object as a card with a photo column on the left and, on the right, a title
 * over a two-column list of label and value rows. The photo column shows a local image, a remote
 * image or a placeholder, with an optional selection badge and status chip below. The rows come
 * from the caller or from accountingObjectItemRows, which picks fields by settings and fills
 * missing values with an empty-value string. AccountingObjectParameterRows measures every label
 * once to choose a single label column width, so the values line up across rows. When a remove
 * callback is given, a delete button sits over the card's top-end corner, and the content row is
 * padded on that side.
 */
package com.example.rensarel.feature.accountingObjects

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.accounting_objects_barcode
import com.example.rensarel.design.resources.accounting_objects_empty_value
import com.example.rensarel.design.resources.accounting_objects_exploiting
import com.example.rensarel.design.resources.accounting_objects_inventory_number
import com.example.rensarel.design.resources.accounting_objects_location
import com.example.rensarel.design.resources.accounting_objects_mol
import com.example.rensarel.design.resources.accounting_objects_no_name
import com.example.rensarel.design.resources.accounting_objects_organization
import com.example.rensarel.design.resources.accounting_objects_picker_barcode_short_prefix
import com.example.rensarel.design.resources.accounting_objects_picker_inventory_number
import com.example.rensarel.design.resources.accounting_objects_picker_serial_number
import com.example.rensarel.design.resources.accounting_objects_plant
import com.example.rensarel.design.resources.accounting_objects_serial_number
import com.example.rensarel.design.resources.accounting_objects_structural_unit
import com.example.rensarel.design.resources.ic_accounting_objects_action_delete
import com.example.rensarel.design.resources.ic_accounting_objects_check
import com.example.rensarel.design.resources.ic_accounting_objects_photo_placeholder
import com.example.rensarel.feature.accountingObjects.detail.AccountingObjectImageThumbnail
import com.example.rensarel.feature.accountingObjects.detail.AccountingObjectRemoteImageThumbnail
import com.example.rensarel.ui.appElevatedCardSurface
import com.example.rensarel.ui.appPlaceholderStripes
import com.example.rensarel.ui.model.AccountingObjectSettingsUiModel
import com.example.rensarel.ui.model.AccountingObjectUiModel
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun AccountingObjectItem(
    item: AccountingObjectUiModel,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    rows: List<AccountingObjectItemRow>? = null,
    accountingObjectSettings: AccountingObjectSettingsUiModel? = null,
    imageSize: Dp = 76.dp,
    imagePlaceholderSize: Dp = 26.dp,
    parameterLabelMinWidth: Dp = AccountingObjectParameterLabelMinWidth,
    parameterColumnGap: Dp = AccountingObjectParameterColumnGap,
    showStatus: Boolean = true,
    isSelectionMode: Boolean = false,
    isSelected: Boolean = false,
    onRemoveClick: (() -> Unit)? = null,
) {
    val shape = RoundedCornerShape(14.dp)
    // Rows passed by the caller take precedence, and accountingObjectSettings is then ignored.
    // Only when rows is null are they built from the item, and a null settings object there shows
    // every field.
    val resolvedRows = rows ?: item.accountingObjectItemRows(accountingObjectSettings)
    // Modifier order matters here: clickable comes before padding, so the 10dp inset area also
    // reacts to taps. The padding comes after the surface, so it insets the content inside the
    // card background rather than outside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .appElevatedCardSurface(shape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(10.dp),
    ) {
        // The 20dp end padding is reserved only when the remove button will be drawn, so the text
        // column stays clear of that corner. Without the button, the row uses the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = if (onRemoveClick != null) 20.dp else 0.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
            verticalAlignment = Alignment.Top,
        ) {
            AccountingObjectPhotoColumn(
                item = item,
                imageSize = imageSize,
                imagePlaceholderSize = imagePlaceholderSize,
                showStatus = showStatus,
                isSelectionMode = isSelectionMode,
                isSelected = isSelected,
            )

            // weight(1f) gives this column whatever width is left after the photo column and the
            // 11dp spacing. That leftover width is the maxWidth that AccountingObjectParameterRows
            // later sees through BoxWithConstraints.
            Column(modifier = Modifier.weight(1f)) {
                // A name that is null, empty or only whitespace falls back to the no-name string.
                // Otherwise the trimmed name is shown, clipped to two lines.
                val displayName = item.catalogItemName?.takeUnlessNullOrBlank()
                    ?: stringResource(Res.string.accounting_objects_no_name)
                Text(
                    text = displayName,
                    color = AppTheme.colors.textPrimary,
                    style = AppTypography.cardTitle14_5,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(6.dp))
                AccountingObjectParameterRows(
                    rows = resolvedRows,
                    labelMinWidth = parameterLabelMinWidth,
                    columnGap = parameterColumnGap,
                )
            }
        }

        // The button is declared after the Row inside the same Box, so it is drawn on top of the
        // content at TopEnd. It is clipped to a circle so the tap ripple stays round.
        if (onRemoveClick != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(25.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onRemoveClick),
                contentAlignment = Alignment.Center,
            ) {
                // Color.Unspecified leaves the drawable's own colours untouched instead of tinting
                // it. The icon has no content description.
                Icon(
                    painter = painterResource(Res.drawable.ic_accounting_objects_action_delete),
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

@Composable
private fun AccountingObjectPhotoColumn(
    item: AccountingObjectUiModel,
    imageSize: Dp,
    imagePlaceholderSize: Dp,
    showStatus: Boolean,
    isSelectionMode: Boolean,
    isSelected: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AccountingObjectPhotoBox(
            mainImageFileName = item.mainImageFileName,
            mainImageUrl = item.mainImageUrl,
            imageSize = imageSize,
            imagePlaceholderSize = imagePlaceholderSize,
            isSelectionMode = isSelectionMode,
            isSelected = isSelected,
        )
        // The chip is optional, so the photo column can be as short as the thumbnail alone.
        if (showStatus) {
            AccountingObjectStatusChip(item)
        }
    }
}

@Composable
private fun AccountingObjectPhotoBox(
    mainImageFileName: String?,
    mainImageUrl: String?,
    imageSize: Dp,
    imagePlaceholderSize: Dp,
    isSelectionMode: Boolean,
    isSelected: Boolean,
) {
    val thumbnailShape = RoundedCornerShape(12.dp)
    // Both image sources are trimmed, and a blank value counts as absent, so a whitespace-only URL
    // falls through to the placeholder branch.
    val localImageFileName = mainImageFileName?.takeUnlessNullOrBlank()
    val remoteImageUrl = mainImageUrl?.takeUnlessNullOrBlank()
    // A plain base colour sits behind real images, while the striped placeholder pattern is used
    // only when there is no image source at all.
    val thumbnailBackgroundModifier = if (localImageFileName != null || remoteImageUrl != null) {
        Modifier.background(AppTheme.colors.placeholderPatternBase)
    } else {
        Modifier.appPlaceholderStripes()
    }
    Box(
        modifier = Modifier
            .size(imageSize)
            .clip(thumbnailShape)
            .then(thumbnailBackgroundModifier)
            .border(1.dp, AppTheme.colors.thumbnailBorder, thumbnailShape),
        contentAlignment = Alignment.Center,
    ) {
        // When both sources are present, the local file wins and the remote URL is not used. The
        // placeholder icon appears only when both are null after trimming.
        if (localImageFileName != null) {
            AccountingObjectImageThumbnail(
                fileName = localImageFileName,
                modifier = Modifier.fillMaxSize(),
            )
        } else if (remoteImageUrl != null) {
            AccountingObjectRemoteImageThumbnail(
                imageUrl = remoteImageUrl,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            Icon(
                painter = painterResource(Res.drawable.ic_accounting_objects_photo_placeholder),
                contentDescription = null,
                modifier = Modifier.size(imagePlaceholderSize),
                tint = Color.Unspecified,
            )
        }
        // The badge is declared last so it overlays the image at the top-start corner, inset 4dp
        // from both edges.
        if (isSelectionMode) {
            AccountingObjectSelectionBadge(
                isSelected = isSelected,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 4.dp, top = 4.dp),
            )
        }
    }
}

@Composable
private fun AccountingObjectSelectionBadge(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The shadow is applied first, then the circular fill, then a 2dp ring in the surface colour.
    // This gives the badge a light outline against the image behind it.
    Box(
        modifier = modifier
            .size(22.dp)
            .dropShadow(
                shape = CircleShape,
                shadow = Shadow(
                    radius = 3.dp,
                    color = AppTheme.colors.shadow,
                    offset = DpOffset(0.dp, 1.dp),
                    alpha = 0.3f,
                ),
            )
            .background(
                color = if (isSelected) AppTheme.colors.brand else AppTheme.colors.selectionBadgeSurface,
                shape = CircleShape,
            )
            .border(
                width = 2.dp,
                color = AppTheme.colors.surface,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // An unselected badge is an empty circle in the selection-surface colour. A selected one
        // turns the brand colour and shows the check icon.
        if (isSelected) {
            Icon(
                painter = painterResource(Res.drawable.ic_accounting_objects_check),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = Color.Unspecified,
            )
        }
    }
}

@Composable
private fun AccountingObjectStatusChip(item: AccountingObjectUiModel) {
    // Status and status name are passed straight from the item, and the Grouped presentation with
    // compact padding fits the narrow photo column.
    AccountingObjectStatusBadge(
        status = item.accountingObjectStatus,
        statusName = item.accountingObjectStatusName,
        presentation = AccountingObjectStatusPresentation.Grouped,
        shape = RoundedCornerShape(7.dp),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp),
        textStyle = AppTypography.medium10_5,
    )
}

/**
 * This is the default lower bound for the label column. It is shrunk when the available width is
 * smaller than it.
 */
private val AccountingObjectParameterLabelMinWidth = 72.dp

private val AccountingObjectParameterColumnGap = 10.dp

/**
 * The label column may take at most 54% of the width left after the column gap, unless the minimum
 * width is larger.
 */
private const val AccountingObjectParameterLabelMaxWidthFraction = 0.54f

/**
 * This slack is added to the measured label width so the longest label fits without being
 * ellipsized.
 */
private val AccountingObjectParameterLabelWidthPadding = 3.dp

private val AccountingObjectParameterRowVerticalPadding = 1.5.dp

@Composable
fun AccountingObjectParameterRows(
    rows: List<AccountingObjectItemRow>,
    modifier: Modifier = Modifier,
    labelMinWidth: Dp = AccountingObjectParameterLabelMinWidth,
    columnGap: Dp = AccountingObjectParameterColumnGap,
    rowVerticalPadding: Dp = AccountingObjectParameterRowVerticalPadding,
    valueMaxLines: Int = 2,
    valueOverflow: TextOverflow = TextOverflow.Ellipsis,
) {
    // BoxWithConstraints supplies maxWidth, which is needed to cap the label column as a share of
    // the actual space.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // One width is computed for all rows, so every value starts at the same x position.
        val labelWidth = rememberAccountingObjectParameterLabelWidth(
            rows = rows,
            maxWidth = maxWidth,
            labelMinWidth = labelMinWidth,
            columnGap = columnGap,
        )

        Column(modifier = Modifier.fillMaxWidth()) {
            // Rows are drawn in list order. An empty list draws nothing, though a label width is
            // still computed.
            rows.forEach { row ->
                AccountingObjectParameterRow(
                    row = row,
                    labelColumnWidth = labelWidth,
                    columnGap = columnGap,
                    verticalPadding = rowVerticalPadding,
                    valueMaxLines = valueMaxLines,
                    valueOverflow = valueOverflow,
                )
            }
        }
    }
}

@Composable
private fun rememberAccountingObjectParameterLabelWidth(
    rows: List<AccountingObjectItemRow>,
    maxWidth: Dp,
    labelMinWidth: Dp,
    columnGap: Dp,
): Dp {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Only the labels feed the remember key, so a change to the values alone reuses the cached
    // width without measuring text again.
    val labels = rows.map { it.label }
    return remember(labels, maxWidth, labelMinWidth, columnGap, density, textMeasurer) {
        // Fit the widest label, bounded by the minimum width and a share of the available width.
        val measuredLabelWidth = labels.maxOfOrNull { label ->
            with(density) {
                // Labels are measured with the same style as the label Text, on a single unwrapped
                // line, so the measured width matches the drawn one. The pixel width is converted
                // to dp through the current density.
                textMeasurer.measure(
                    text = AnnotatedString(label),
                    style = AppTypography.normal11,
                    softWrap = false,
                    maxLines = 1,
                ).size.width.toDp()
            }
        } ?: 0.dp
        // Worked example with maxWidth 200dp and gap 10dp: the available width is 190dp, the
        // minimum stays 72dp and the cap is 190 × 0.54 = 102.6dp. A 60dp label plus 3dp gives
        // 63dp, which is raised to 72dp. A 120dp label gives 123dp, which is cut to 102.6dp.
        val availableWidth = (maxWidth - columnGap).coerceAtLeast(0.dp)
        // On very narrow cards the minimum is lowered to the available width. For example, 50dp
        // minus the 10dp gap gives a 40dp minimum.
        val effectiveMinWidth = labelMinWidth.coerceAtMost(availableWidth)
        // The cap is never below the effective minimum, so the final coerceAtLeast then
        // coerceAtMost chain always lands in that range. With 40dp available, 21.6dp is raised to
        // 40dp.
        val longestPossibleLabelWidth = (availableWidth * AccountingObjectParameterLabelMaxWidthFraction)
            .coerceAtLeast(effectiveMinWidth)
        (measuredLabelWidth + AccountingObjectParameterLabelWidthPadding)
            .coerceAtLeast(effectiveMinWidth)
            .coerceAtMost(longestPossibleLabelWidth)
    }
}

@Composable
private fun AccountingObjectParameterRow(
    row: AccountingObjectItemRow,
    labelColumnWidth: Dp,
    columnGap: Dp,
    verticalPadding: Dp,
    valueMaxLines: Int,
    valueOverflow: TextOverflow,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = verticalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The label is clipped to one line with an ellipsis. It is cut only when the column was
        // capped below the label's measured width.
        Text(
            text = row.label,
            modifier = Modifier.width(labelColumnWidth),
            color = AppTheme.colors.textMuted,
            style = AppTypography.normal11,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.width(columnGap))
        // weight(1f) gives the value all the width left after the label and the gap. Its line
        // limit and overflow come from the caller, with two lines and an ellipsis by default.
        Text(
            text = row.value,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTypography.normal11,
            maxLines = valueMaxLines,
            overflow = valueOverflow,
        )
    }
}

/**
 * This is composable because it reads string resources. It yields up to nine rows in a fixed
 * order, and each row is included when its settings flag is true or when settings is null.
 */
@Composable
fun AccountingObjectUiModel.accountingObjectItemRows(
    settings: AccountingObjectSettingsUiModel? = null,
    useShortLabels: Boolean = false,
): List<AccountingObjectItemRow> {
    // One shared placeholder replaces any field that is null or blank after trimming, so a shown
    // row is never empty.
    val emptyValue = stringResource(Res.string.accounting_objects_empty_value)
    // useShortLabels only changes the inventory number, serial number and barcode labels. The
    // other six labels are the same in both modes.
    val inventoryNumberLabel = stringResource(
        if (useShortLabels) {
            Res.string.accounting_objects_picker_inventory_number
        } else {
            Res.string.accounting_objects_inventory_number
        },
    )
    val serialNumberLabel = stringResource(
        if (useShortLabels) {
            Res.string.accounting_objects_picker_serial_number
        } else {
            Res.string.accounting_objects_serial_number
        },
    )
    val barcodeLabel = stringResource(
        if (useShortLabels) {
            Res.string.accounting_objects_picker_barcode_short_prefix
        } else {
            Res.string.accounting_objects_barcode
        },
    )
    return buildList {
        // The `?: true` means a missing settings object shows the row. An explicit false hides it.
        if (settings?.isInventoryNumber ?: true) {
            add(
                AccountingObjectItemRow(
                    label = inventoryNumberLabel,
                    value = inventoryNumber?.takeUnlessNullOrBlank() ?: emptyValue,
                ),
            )
        }
        // The serial-number row shows the item's factoryNumber.
        if (settings?.isSerialNumber ?: true) {
            add(
                AccountingObjectItemRow(
                    label = serialNumberLabel,
                    value = factoryNumber?.takeUnlessNullOrBlank() ?: emptyValue,
                ),
            )
        }
        if (settings?.isLocation ?: true) {
            add(
                AccountingObjectItemRow(
                    label = stringResource(Res.string.accounting_objects_location),
                    value = locationName?.takeUnlessNullOrBlank() ?: emptyValue,
                ),
            )
        }
        if (settings?.isMol ?: true) {
            add(
                AccountingObjectItemRow(
                    label = stringResource(Res.string.accounting_objects_mol),
                    value = molName?.takeUnlessNullOrBlank() ?: emptyValue,
                ),
            )
        }
        if (settings?.isExploiting ?: true) {
            add(
                AccountingObjectItemRow(
                    label = stringResource(Res.string.accounting_objects_exploiting),
                    value = exploitingName?.takeUnlessNullOrBlank() ?: emptyValue,
                ),
            )
        }
        // The isBalanceUnit flag controls the organization row, which shows organizationName.
        if (settings?.isBalanceUnit ?: true) {
            add(
                AccountingObjectItemRow(
                    label = stringResource(Res.string.accounting_objects_organization),
                    value = organizationName?.takeUnlessNullOrBlank() ?: emptyValue,
                ),
            )
        }
        // The isPlant flag controls the plant row, whose value comes from organizationalUnitName.
        if (settings?.isPlant ?: true) {
            add(
                AccountingObjectItemRow(
                    label = stringResource(Res.string.accounting_objects_plant),
                    value = organizationalUnitName?.takeUnlessNullOrBlank() ?: emptyValue,
                ),
            )
        }
        // The isStructuralUnit flag controls the structural-unit row, which shows departmentName.
        if (settings?.isStructuralUnit ?: true) {
            add(
                AccountingObjectItemRow(
                    label = stringResource(Res.string.accounting_objects_structural_unit),
                    value = departmentName?.takeUnlessNullOrBlank() ?: emptyValue,
                ),
            )
        }
        // The barcode row comes last, and in short-label mode it uses the picker's short prefix as
        // its label.
        if (settings?.isBarcode ?: true) {
            add(
                AccountingObjectItemRow(
                    label = barcodeLabel,
                    value = barcodeValue?.takeUnlessNullOrBlank() ?: emptyValue,
                ),
            )
        }
    }
}

/**
 * The string is trimmed first, and an empty result becomes null. For example, "  A1 " gives "A1",
 * while "   " and null both give null, which lets callers use `?:` fallbacks.
 */
private fun String?.takeUnlessNullOrBlank(): String? = this?.trim()?.takeIf { it.isNotBlank() }
