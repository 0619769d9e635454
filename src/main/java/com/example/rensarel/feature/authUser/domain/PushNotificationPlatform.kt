/*
 * Delivery platforms a device push token can belong to: Firebase on Android or APNs on iOS.
 */
package com.example.rensarel.feature.authUser.domain

enum class PushNotificationPlatform { FIREBASE_ANDROID, APNS_IOS }
