/*
 * Turns an accounting object's status kind into a small colored badge. The badge composable asks
 * accountingObjectStatusUi for a title and a color pair, then draws a one-line label on a tinted
 * Surface. Colors come from a single mapping per status kind. The title comes from an explicit
 * name when one is supplied, and otherwise from string resources chosen by the presentation mode.
 * Grouped mode merges several kinds under one shared title but leaves their colors unchanged, so
 * two badges can read alike yet be tinted differently. A null status is treated everywhere as
 * available.
 */
package com.example.rensarel.feature.accountingObjects

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.accounting_objects_status_available
import com.example.rensarel.design.resources.accounting_objects_status_decommissioned
import com.example.rensarel.design.resources.accounting_objects_status_in_progress
import com.example.rensarel.design.resources.accounting_objects_status_issued
import com.example.rensarel.design.resources.accounting_objects_status_repair
import com.example.rensarel.design.resources.accounting_objects_status_review
import com.example.rensarel.design.resources.accounting_objects_status_reserved
import com.example.rensarel.design.resources.accounting_objects_status_transit
import com.example.rensarel.design.resources.accounting_objects_status_written_off
import com.example.rensarel.ui.model.AccountingObjectStatusKind
import com.example.rensarel.ui.theme.AppDesignColors
import com.example.rensarel.ui.theme.AppStatusColor
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import com.example.rensarel.ui.theme.defaultAppDesignColors
import org.jetbrains.compose.resources.stringResource

/**
 * Renders the badge, and every style default (shape, padding, text style) can be overridden per
 * call. The Surface's contentColor is what tints the text, since Text sets no color of its own.
 */
@Composable
fun AccountingObjectStatusBadge(
    status: AccountingObjectStatusKind?,
    modifier: Modifier = Modifier,
    statusName: String? = null,
    presentation: AccountingObjectStatusPresentation = AccountingObjectStatusPresentation.Detailed,
    shape: Shape = MaterialTheme.shapes.small,
    contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 3.dp),
    textStyle: TextStyle = AppTypography.statusBadge12
) {
    val statusUi = accountingObjectStatusUi(status = status, statusName = statusName, presentation = presentation)

    Surface(
        modifier = modifier,
        shape = shape,
        color = statusUi.backgroundColor,
        contentColor = statusUi.contentColor
    ) {
        // A single line with an ellipsis keeps the badge height fixed when a long custom
        // statusName is passed.
        Text(
            text = statusUi.title,
            modifier = Modifier.padding(contentPadding),
            style = textStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * This is composable because titles are read with stringResource and colors with AppTheme.colors,
 * so it can only be called during composition.
 */
@Composable
fun accountingObjectStatusUi(
    status: AccountingObjectStatusKind?,
    statusName: String? = null,
    presentation: AccountingObjectStatusPresentation = AccountingObjectStatusPresentation.Detailed
): AccountingObjectStatusUi {
    val colors = accountingObjectStatusColors(status = status, designColors = AppTheme.colors)
    // A supplied statusName always wins over the presentation mode. For example, "  On loan "
    // becomes "On loan", while "   " or null falls through to the resource title for the mode.
    val title = statusName.takeUnlessNullOrBlank()
        ?: when (presentation) {
            AccountingObjectStatusPresentation.Detailed -> detailedAccountingObjectStatusTitle(status)
            AccountingObjectStatusPresentation.Grouped -> groupedAccountingObjectStatusTitle(status)
        }

    return AccountingObjectStatusUi(
        title = title,
        backgroundColor = colors.backgroundColor,
        contentColor = colors.contentColor
    )
}

/**
 * This is not composable, so it can run outside composition. Without a designColors argument it
 * uses defaultAppDesignColors rather than the current theme. Backgrounds mix fixed AppStatusColor
 * values with palette values from designColors.
 */
internal fun accountingObjectStatusColors(
    status: AccountingObjectStatusKind?,
    designColors: AppDesignColors = defaultAppDesignColors
): AccountingObjectStatusColors {
    return when (status) {
        // Null shares the available colors, matching how both title functions treat a missing
        // status.
        null, AccountingObjectStatusKind.AVAILABLE -> AccountingObjectStatusColors(
            backgroundColor = AppStatusColor.availableBadgeBackground,
            contentColor = designColors.successDeep
        )
        AccountingObjectStatusKind.GIVEN -> AccountingObjectStatusColors(
            backgroundColor = designColors.brandSelectedStart,
            contentColor = designColors.brand
        )
        // REVIEW and REPAIR share the warning background and differ only in text color.
        AccountingObjectStatusKind.REVIEW -> AccountingObjectStatusColors(
            backgroundColor = AppStatusColor.warningBackground,
            contentColor = designColors.warningDeep
        )
        AccountingObjectStatusKind.REPAIR -> AccountingObjectStatusColors(
            backgroundColor = AppStatusColor.warningBackground,
            contentColor = AppStatusColor.repairContent
        )
        AccountingObjectStatusKind.DECOMMISSIONED -> AccountingObjectStatusColors(
            backgroundColor = AppStatusColor.neutralBackground,
            contentColor = designColors.textMuted
        )
        AccountingObjectStatusKind.TRANSIT -> AccountingObjectStatusColors(
            backgroundColor = AppStatusColor.transitBackground,
            contentColor = AppStatusColor.transitContent
        )
        AccountingObjectStatusKind.WRITTEN_OFF -> AccountingObjectStatusColors(
            backgroundColor = AppStatusColor.writtenOffBackground,
            contentColor = designColors.dangerDeep
        )
        AccountingObjectStatusKind.RESERVED -> AccountingObjectStatusColors(
            backgroundColor = AppStatusColor.reservedBackground,
            contentColor = designColors.purple
        )
    }
}

/**
 * It trims before checking, so a returned name never carries surrounding whitespace, and
 * whitespace-only input yields null.
 */
private fun String?.takeUnlessNullOrBlank(): String? {
    return this
        ?.trim()
        ?.takeIf { it.isNotBlank() }
}

/**
 * There is one resource per kind, and GIVEN is labelled with the "issued" string.
 */
@Composable
private fun detailedAccountingObjectStatusTitle(status: AccountingObjectStatusKind?): String {
    return when (status) {
        null, AccountingObjectStatusKind.AVAILABLE -> stringResource(Res.string.accounting_objects_status_available)
        AccountingObjectStatusKind.GIVEN -> stringResource(Res.string.accounting_objects_status_issued)
        AccountingObjectStatusKind.REVIEW -> stringResource(Res.string.accounting_objects_status_review)
        AccountingObjectStatusKind.REPAIR -> stringResource(Res.string.accounting_objects_status_repair)
        AccountingObjectStatusKind.DECOMMISSIONED -> stringResource(Res.string.accounting_objects_status_decommissioned)
        AccountingObjectStatusKind.TRANSIT -> stringResource(Res.string.accounting_objects_status_transit)
        AccountingObjectStatusKind.WRITTEN_OFF -> stringResource(Res.string.accounting_objects_status_written_off)
        AccountingObjectStatusKind.RESERVED -> stringResource(Res.string.accounting_objects_status_reserved)
    }
}

/**
 * Collapses kinds into coarser groups: GIVEN and RESERVED read as issued, REVIEW, REPAIR and
 * TRANSIT as in progress, and DECOMMISSIONED and WRITTEN_OFF as written off. Because these when
 * expressions have no else branch, a new status kind stops both title functions and the color
 * mapping from compiling until each gains a branch for it.
 */
@Composable
private fun groupedAccountingObjectStatusTitle(status: AccountingObjectStatusKind?): String {
    return when (status) {
        null, AccountingObjectStatusKind.AVAILABLE -> stringResource(Res.string.accounting_objects_status_available)
        AccountingObjectStatusKind.GIVEN,
        AccountingObjectStatusKind.RESERVED -> stringResource(Res.string.accounting_objects_status_issued)
        AccountingObjectStatusKind.REVIEW,
        AccountingObjectStatusKind.REPAIR,
        AccountingObjectStatusKind.TRANSIT -> stringResource(Res.string.accounting_objects_status_in_progress)
        AccountingObjectStatusKind.DECOMMISSIONED,
        AccountingObjectStatusKind.WRITTEN_OFF -> stringResource(Res.string.accounting_objects_status_written_off)
    }
}
