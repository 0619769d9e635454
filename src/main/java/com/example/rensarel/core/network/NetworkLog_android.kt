package com.example.rensarel.core.network

import android.util.Log

private const val NetworkLogcatTag = "RensarelNetwork"

/**
 * Every network message becomes a debug-level logcat
 * entry.
 */
fun platformLogNetworkMessage(message: String) {
    Log.d(NetworkLogcatTag, message)
}
