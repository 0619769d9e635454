package com.example.rensarel.push

import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeInteractor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

/**
 * Receives push messages from Firebase: counts the notification towards its menu badge and tells the
 * main menu to reload its counts.
 */
class PushNotificationMessagingService : FirebaseMessagingService() {
    private val pushNotificationBadgeInteractor: PushNotificationBadgeInteractor by inject()

    // Firebase calls this on its own worker thread, so blocking until the count is stored is fine.
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val recorded = runBlocking {
            pushNotificationBadgeInteractor.recordNotification(
                notificationId = data["id"],
                type = data["type"],
                status = data["status"],
            )
        }
        if (recorded) {
            PushNotificationEventBridge.notifyBadgeUpdated()
        }
    }
}
