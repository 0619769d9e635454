/*
 * Serializable result with a success flag; message may be absent, defaulting to null.
 */
package com.example.rensarel.core.network.authUser

import kotlinx.serialization.Serializable

@Serializable
class InvalidateTokenResponse(
    val success: Boolean,
    val message: String? = null
)
