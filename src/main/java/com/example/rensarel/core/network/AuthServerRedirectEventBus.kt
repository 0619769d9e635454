/*
 * Broadcasts a signal that the server requires the user to authenticate again.
 */
package com.example.rensarel.core.network

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AuthServerRedirectEventBus {
    /**
     * tryEmit never suspends, so an event sent with no collectors is dropped, and one sent while
     * the buffer is full fails silently.
     */
    private val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = _events.asSharedFlow()

    fun notifyRedirectRequired() {
        _events.tryEmit(Unit)
    }
}
