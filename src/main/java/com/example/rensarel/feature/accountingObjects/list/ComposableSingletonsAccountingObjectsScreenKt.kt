/*
 * Holds composable lambdas for the accounting objects screen as object vals, created once and
 * reused by each caller. Two draw the same 17 dp search icon, one fills a RowScope slot with
 * nothing, and one shows the retry label.
 */
package com.example.rensarel.feature.accountingObjects.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.accounting_objects_retry
import com.example.rensarel.design.resources.ic_accounting_objects_search
import com.example.rensarel.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletonsAccountingObjectsScreenKt {
        /**
         * Because tint is Color.Unspecified, the drawable keeps its own colors, and a null
         * contentDescription means accessibility services skip it.
         */
        internal val searchIcon: @Composable (() -> Unit) = { 
            Icon(
                painter = painterResource(Res.drawable.ic_accounting_objects_search,),
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = Color.Unspecified,
            )
        }
        // Top bar row without extra content
        internal val emptyTopBarRowContent: @Composable (RowScope.() -> Unit) = { 

        }
        /**
         * Draws the same as searchIcon but is a separate lambda instance.
         */
        internal val searchFieldIcon: @Composable (() -> Unit) = { 
            Icon(
                painter = painterResource(Res.drawable.ic_accounting_objects_search,),
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = Color.Unspecified,
            )
        }
        /**
         * Takes a RowScope receiver, so it fits any row-content slot; the label text is read from
         * string resources and drawn in the theme's brand color.
         */
        internal val retryButtonContent: @Composable (RowScope.() -> Unit) = { 
            Text(
                text = stringResource(Res.string.accounting_objects_retry),
                color = AppTheme.colors.brand,
            )
        }
}
