/*
 * Adds up to two trailing items to a lazy list: a centered progress spinner while the next page
 * loads, and an error message with an optional retry button. paginationFooter picks which items to
 * emit from its flags and hands rendering to the two composables below. Both items can show at
 * once, with the spinner first.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.rensarel.ui.theme.AppTypography

const val DefaultPaginationThreshold = 4

/**
 * Appends a loading indicator and/or an error row with an optional retry button
 * to the end of a lazy list.
 */
fun LazyListScope.paginationFooter(
    isLoadingNextPage: Boolean,
    errorMessage: String?,
    showError: Boolean = errorMessage != null,
    loadingKey: Any = "loading-next-page",
    errorKey: Any = "pagination-error",
    onRetryClick: (() -> Unit)? = null
) {
    if (isLoadingNextPage) {
        // Keys must be unique across the whole list, since lazy lists reject duplicate keys, so
        // callers with several footers or clashing item keys pass their own.
        item(key = loadingKey) {
            PaginationLoadingItem()
        }
    }

    // showError defaults to whether a message exists, so a caller can hide a message by passing
    // false, while a null message is never shown even when showError is true.
    if (showError && errorMessage != null) {
        item(key = errorKey) {
            // errorMessage is a parameter, so the null check above smart-casts it to a non-null
            // String here.
            PaginationErrorItem(
                message = errorMessage,
                onRetryClick = onRetryClick
            )
        }
    }
}

@Composable
internal fun PaginationLoadingItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun PaginationErrorItem(
    message: String,
    onRetryClick: (() -> Unit)?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = AppTypography.normal14
        )

        // Without a callback only the message is drawn, with no spacer or button.
        if (onRetryClick != null) {
            Spacer(modifier = Modifier.height(4.dp))
            TextButton(onClick = onRetryClick) {
                Text(text = "Retry")
            }
        }
    }
}
