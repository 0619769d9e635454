/*
 * Holds fixed pieces of composable UI (icons, a progress spinner, button labels, an empty-list
 * hint and dialog titles) as lambda values in one object. Each lambda is built once, so every
 * caller gets the same instance on each composition instead of a new lambda. The lambdas with a
 * RowScope receiver fit Material3 button content slots; the others take no receiver.
 */
package com.example.rensarel.feature.actions.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.action_detail_error_dialog_title
import com.example.rensarel.design.resources.action_detail_forbidden_return_dialog_title
import com.example.rensarel.design.resources.action_detail_objects_empty_hint
import com.example.rensarel.design.resources.common_ok
import com.example.rensarel.design.resources.common_retry
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletons {
    /**
     * Draws PlusIcon at 18 dp, while scanIcon below calls ScanIcon with no size argument.
     */
    val addFromListIcon: @Composable () -> Unit = {
        PlusIcon(18.dp)
    }

    val scanIcon: @Composable () -> Unit = {
        ScanIcon()
    }

    /**
     * Limits the spinner to 24 dp instead of the indicator's own default size.
     */
    val loadingIndicator: @Composable () -> Unit = {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }

    /**
     * The RowScope receiver lets this label go straight into a button's content slot.
     */
    val retryButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.common_retry))
    }

    /**
     * The hint is centred and muted, and its colour is read from AppTheme when it is composed, so
     * it follows the current theme.
     */
    val recordsEmptyHint: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.action_detail_objects_empty_hint),
            color = AppTheme.colors.textMuted,
            textAlign = TextAlign.Center,
            style = AppTypography.normal13,
        )
    }

    val saveErrorDialogOkText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.common_ok))
    }

    /**
     * Both dialog titles use the medium16 style and differ only in their string resource.
     */
    val saveErrorDialogTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.action_detail_error_dialog_title),
            style = AppTypography.medium16,
        )
    }

    /**
     * Same content as saveErrorDialogOkText, but a separate instance, so the two are not equal by identity.
     */
    val forbiddenReturnDialogOkText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.common_ok))
    }

    val forbiddenReturnDialogTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.action_detail_forbidden_return_dialog_title),
            style = AppTypography.medium16,
        )
    }
}
