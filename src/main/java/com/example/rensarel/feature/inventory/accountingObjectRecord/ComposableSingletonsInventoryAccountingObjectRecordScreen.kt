/*
 * Provides small composable text pieces for an inventory record screen. Each one reads a localized
 * string from Res through stringResource and styles it with AppTheme colors and AppTypography.
 * None holds state. The receiver scopes (RowScope, LazyItemScope) mean some can only be called
 * from inside a Row or a lazy list item.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.common_ok
import com.example.rensarel.design.resources.inventory_record_cancel
import com.example.rensarel.design.resources.inventory_record_empty
import com.example.rensarel.design.resources.inventory_record_manual_reason_empty
import com.example.rensarel.design.resources.inventory_record_reset_confirmation
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

import org.jetbrains.compose.resources.stringResource

@Composable
internal fun resetConfirmationText() {
    Text(
        text = stringResource(Res.string.inventory_record_reset_confirmation),
        color = AppTheme.colors.textPrimary,
        style = AppTypography.normal14,
    )
}

@Composable
internal fun RowScope.okButtonText() {
    Text(text = stringResource(Res.string.common_ok), color = AppTheme.colors.brand)
}

@Composable
internal fun RowScope.cancelButtonText() {
    Text(text = stringResource(Res.string.inventory_record_cancel), color = AppTheme.colors.textPrimary)
}

@Composable
internal fun LazyItemScope.emptyRecordItem() {
    Text(
        text = stringResource(Res.string.inventory_record_empty),
        modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
        color = AppTheme.colors.textMuted,
        style = AppTypography.normal14,
        textAlign = TextAlign.Center,
    )
}

@Composable
internal fun manualReasonEmptyText() {
    Text(
        text = stringResource(Res.string.inventory_record_manual_reason_empty),
        style = AppTypography.normal13,
    )
}
