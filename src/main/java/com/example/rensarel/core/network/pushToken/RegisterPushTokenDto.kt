/*
 * Serializable payload for registering a push token; deviceId is optional and defaults to null.
 */
package com.example.rensarel.core.network.pushToken

import kotlinx.serialization.Serializable

@Serializable
data class RegisterPushTokenDto(
    val platform: String,
    val token: String,
    val appVersion: String,
    val deviceId: String? = null,
    val environment: String,
)
