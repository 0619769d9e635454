/*
 * Holds reusable composable lambdas for the accounting object detail screen's error dialog, its
 * buttons and its top bar. Each one is a val on a singleton object, so every caller gets the same
 * lambda instance. The RowScope receivers let the button labels and the spacer fill row-scoped
 * content slots such as button content or top bar actions.
 */
package com.example.rensarel.feature.accountingObjects.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.accounting_object_detail_card_title
import com.example.rensarel.design.resources.accounting_object_detail_error_dialog_title
import com.example.rensarel.design.resources.common_ok
import com.example.rensarel.design.resources.common_retry
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletons {
    val errorDialogTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.accounting_object_detail_error_dialog_title),
            style = AppTypography.medium16,
        )
    }
    val okButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.common_ok))
    }
    /**
     * Single line, centered and ellipsized, so a long localized title is cut off instead of
     * growing the top bar.
     */
    val topBarTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.accounting_object_detail_card_title),
            color = AppTheme.colors.onTopBar,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.detailTopBarTitle15,
        )
    }
    /**
     * The retry label is tinted with the brand color, while the OK label keeps the default content
     * color.
     */
    val retryButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.common_retry), color = AppTheme.colors.brand)
    }

    // Placeholder that balances the top bar's navigation icon
    val topBarActionsSpacer: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.width(width = 38.dp))
    }
}
