package com.example.rensarel.push

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells screens that a push message changed the stored badge counts; the main menu reloads them.
 * Signals sent while nobody collects are dropped, since the counts are read again on the next load.
 */
object PushNotificationEventBridge {
    private val _badgeUpdates = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val badgeUpdates: SharedFlow<Unit> = _badgeUpdates.asSharedFlow()

    fun notifyBadgeUpdated() {
        _badgeUpdates.tryEmit(Unit)
    }
}
