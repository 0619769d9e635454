/*
 * Suspends for 250 ms, then asks the requester to scroll its element into view, so it must be
 * called from a coroutine.
 */
package com.example.rensarel.feature.accountingObjects.detail

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

internal suspend fun bringIntoViewAfterDelay(
    bringIntoViewRequester: BringIntoViewRequester,
) {
    delay(250)
    bringIntoViewRequester.bringIntoView()
}
