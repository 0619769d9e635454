/*
 * Creates the Android push token provider and adds two helpers that suspend until a Play Services
 * Task completes, reporting failure as false or null rather than throwing.
 */
@file:JvmName("AndroidPushNotificationTokenProviderKt")

package com.example.rensarel.feature.authUser.data

import com.example.rensarel.feature.authUser.domain.PushNotificationTokenProvider
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

fun platformPushNotificationTokenProvider(): PushNotificationTokenProvider {
    return AndroidPushNotificationTokenProvider()
}

/**
 * Resumes with whether the task succeeded; its result is discarded.
 */
internal suspend fun Task<*>.awaitSuccess(): Boolean {
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener { task ->
            if (continuation.isActive) {
                continuation.resume(task.isSuccessful)
            }
        }
    }
}

internal suspend fun <T> Task<T>.awaitOrNull(): T? {
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener { task ->
            if (continuation.isActive) {
                // A failed or cancelled task yields null, which callers cannot tell apart from a
                // successful null result.
                continuation.resume(task.takeIf { it.isSuccessful }?.result)
            }
        }
    }
}
