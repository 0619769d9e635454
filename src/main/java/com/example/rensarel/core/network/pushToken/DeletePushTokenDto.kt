/*
 * Serializable request body that names the push token to remove.
 */
package com.example.rensarel.core.network.pushToken

import kotlinx.serialization.Serializable

@Serializable
data class DeletePushTokenDto(
    val token: String,
)
