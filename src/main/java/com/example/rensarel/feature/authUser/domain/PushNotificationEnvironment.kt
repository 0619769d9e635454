package com.example.rensarel.feature.authUser.domain

/**
 * iOS APNs environment.
 */
enum class PushNotificationEnvironment { SANDBOX, PRODUCTION }
