package com.example.rensarel.core.network

import android.util.Log

private const val NetworkLogcatTag = "RensarelNetwork"

/**
 * Android side of the expected declaration; every network message becomes a debug-level logcat
 * entry.
 */
actual fun platformLogNetworkMessage(message: String) {
    Log.d(NetworkLogcatTag, message)
}
