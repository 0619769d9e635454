/*
 * Keeps two composable lambdas for a paginated list footer. One shows the loading row as a lazy
 * list item, and the other labels a retry control.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.common_retry
import org.jetbrains.compose.resources.stringResource

/**
 * The LazyItemScope receiver lets this value be passed directly as a lazy list item's content.
 */
@Suppress(names = ["unused", "RedundantVisibilityModifier", "PropertyName"])
public val paginationLoadingItemContent: @Composable LazyItemScope.() -> Unit = { PaginationLoadingItem() }

/**
 * The label comes from stringResource, so it follows the current locale.
 */
@Suppress(names = ["unused", "RedundantVisibilityModifier", "PropertyName"])
public val retryButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(Res.string.common_retry))
}
