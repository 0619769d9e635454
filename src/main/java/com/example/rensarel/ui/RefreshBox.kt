/*
 * Wraps content in a Box whose pullToRefresh modifier turns a downward pull into onRefresh, with a
 * Material indicator drawn at the top centre. The caller owns isRefreshing: the gesture only calls
 * back, and the indicator keeps showing until the caller sets the flag back to false.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Pull-to-refresh container: pulling the content calls [onRefresh] while [refreshEnabled]; the
 * indicator shows at the top while [isRefreshing].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    refreshEnabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // The modifier and the indicator share one remembered state, so the indicator follows the pull
    // distance across recompositions.
    val state = rememberPullToRefreshState()
    Box(
        modifier = modifier.pullToRefresh(
            isRefreshing = isRefreshing,
            state = state,
            enabled = refreshEnabled,
            onRefresh = onRefresh,
        ),
    ) {
        content()
        // Drawn after content, so it sits above it in the Box.
        PullToRefreshDefaults.Indicator(
            state = state,
            isRefreshing = isRefreshing,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
